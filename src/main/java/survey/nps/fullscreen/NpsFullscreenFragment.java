/*
 * Full-screen variant of the score question. Besides the question, it reads a serialized Survey
 * from the arguments and shows the shadow and close button. It handles a score by writing it into
 * the survey's first question and then calling showSurveyQuestion(survey, false).
 */
package survey.nps.fullscreen;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import app.feedback.survey.models.Question;
import survey.nps.NpsQuestionFragment;

public class NpsFullscreenFragment extends NpsQuestionFragment {

    /**
     * Index of the question that receives the score; in this form the score always goes to the
     * first question of the survey.
     */
    public static final int defaultIndex = 0;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);


        // Without an attached activity, the cast to SurveyActivity and the overlay setup are
        // skipped.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).H0(true);

        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The survey argument is read after super.onCreate has read the question, so both are set
        // before the views are created.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // listener impl to handle when user selects/move the nps score
    @Override
    public void v(int score) {
        // This override replaces the parent's handling entirely: the host's survey and submit
        // button are not touched.
        if (survey != null) {
            // A missing or empty question list drops the score, and showSurveyQuestion is not
            // called.
            if (survey.getQuestions() != null && survey.getQuestions().size() > 0) {
                // set the answer for this survey
                Question q = survey.getQuestions().get(defaultIndex);
                q.setAnswer(String.valueOf(score));
                showSurveyQuestion(survey, false);
            }

        }
    }

}
