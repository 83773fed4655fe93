/*
 * Shows a star-rating question. onCreate reads the serialized Question from the arguments.
 * initViews binds the text and rating view and registers this fragment for rating changes, and
 * onViewCreated shows the text and restores a saved rating. Each rating change arrives in d0,
 * which stores the whole-star value as the answer. Through the SurveyHost listener, it then copies
 * the answer into the host's survey and toggles submitting.
 */
package survey.rating;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingView;

import app.feedback.survey.models.Question;
import app.survey.view.BaseSurveyFragment;
import app.survey.view.SurveyHost;

public class RatingQuestionFragment extends BaseSurveyFragment implements RatingView.b {

    // views
    public RatingView ratingView;

    @Override
    public void d0(RatingView ratingBar, float rating, boolean fromUser) {
        if (question == null) {
            return;
        }

        // Ratings below one clear the answer; otherwise the fraction is truncated, so 3.5 is
        // stored as "3".
        if (rating >= 1) {
            question.setAnswer((int) rating + "");
        } else {
            question.setAnswer(null);
        }

        if (listener != null) {
            // copy a valid rating into the host's survey and toggle submitting
            SurveyHost host = (SurveyHost) listener;
            if (host.survey != null) {
                // A null answer, or one parsed below 1, disables submitting, so the host can
                // submit only after a rating of at least one star.
                if (question.answer != null) {
                    if (Integer.parseInt(question.answer) >= 1) {
                        host.setSubmitEnabled(true);
                        if (host.survey.getQuestions() != null) {
                            // The host's copy of the question is updated only for a valid rating,
                            // so clearing the rating leaves the host's earlier answer in place.
                            host.survey.getQuestions().get(host.getQuestionIndex(question.id)).setAnswer(question.answer);
                        }
                    } else {
                        host.setSubmitEnabled(false);
                    }
                } else {
                    host.setSubmitEnabled(false);
                }
            }
        }

    }


    @Override
    public int getLayout() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        questionText = view.findViewById(R.id.instabug_text_view_question);

        ratingView = view.findViewById(R.id.ib_ratingbar);
        if (ratingView != null) {
            ratingView.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retain across config changes
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (question != null) {
            if (questionText != null) {
                questionText.setText(question.text);
                // The saved rating is restored only when the question text view exists, since this
                // check is nested inside it. The stored string, such as "4", is converted to a
                // float for the rating view.
                if (question.answer != null && !question.answer.isEmpty()) {
                    if (ratingView!= null) {
                        ratingView.d(Float.valueOf(question.answer), false);
                    }
                }
            }
        }

    }

    @Override
    public String getSurveyTag() {
        if (ratingView != null) {
            // The tag comes from the view's current rating, not the question's answer, truncated
            // to an int: 4.0 gives "4". Without a bound rating view, it is null.
            return (int) ratingView.getRating() + "";
        }
        return null;
    }
}
