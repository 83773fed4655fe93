/*
 * Full-screen star-rating variant. It also reads a serialized Survey from the arguments, shows the
 * shadow and close button, and tightens the rating view's vertical margins in landscape. It
 * handles a rating by writing it into the survey's first question and calling
 * showSurveyQuestion(survey, false) instead of updating the host.
 */
package survey.rating.fullscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.custom.RatingView;

import app.feedback.survey.models.Question;
import survey.rating.RatingQuestionFragment;

public class RatingFullscreenFragment extends RatingQuestionFragment {

    /**
     * The rating is always written to the question at this index, the first one in the survey.
     */
    public static final int defaultIndex = 0;

    @Override
    public void d0(RatingView ratingBar, float rating, boolean fromUser) {

        // Nothing happens without a bound rating view, a survey and a non-empty question list.
        // Unlike the parent, a rating below one is not cleared, so 0.0 is stored as "0".
        if (ratingView != null) {
            if (survey != null) {
                if (survey.getQuestions() != null && survey.getQuestions().size() != 0) {
                    // The view's rating is set again to the received value before the answer is
                    // written.
                    ratingView.d(rating, false);

                    // set the answer for this survey
                    Question q = survey.getQuestions().get(defaultIndex);
                    q.setAnswer(String.valueOf((int) rating));
                    showSurveyQuestion(survey, false);
                }
            }

        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).H0(true);

        if (closeButton != null && shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            // The margin change needs the close button and shadow view, a landscape orientation
            // and a rating view. The layout params are cast to RelativeLayout.LayoutParams, so the
            // rating view must sit in a RelativeLayout.
            if (OrientationUtils.isInLandscape(getActivity()) && ratingView != null) {
                RelativeLayout.LayoutParams layoutParams
                        = (RelativeLayout.LayoutParams) ratingView.getLayoutParams();
                // Top and bottom margins become 8 pixels and left and right become zero;
                // requestLayout then applies the new params.
                layoutParams.setMargins(
                        0, (int) (8),
                        0, (int) (8));
                ratingView.setLayoutParams(layoutParams);
                ratingView.requestLayout();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }
}
