/*
 * Shows one score question in an NpsView. onCreate reads a serialized Question from the fragment
 * arguments. initViews binds the question text and the score view and registers this fragment for
 * selections, and onViewCreated fills in the text and restores any saved score. When a score is
 * picked, v stores it as a string on the question, copies it into the matching question of the
 * host's survey and enables submitting. getSurveyTag reports the current answer string.
 */
package survey.nps;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.NpsView;

import app.feedback.survey.models.Question;
import app.survey.view.BaseSurveyFragment;
import app.survey.view.SurveyHost;

public class NpsQuestionFragment extends BaseSurveyFragment implements NpsView.a {

    // views
    public NpsView npsView;

    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        questionText = view.findViewById(R.id.instabug_text_view_question);

        npsView = view.findViewById(R.id.instabug_survey_nps_layout);
        if (npsView != null) {
            // Registering this fragment means selections arrive in v; if the layout has no score
            // view, no answer is ever recorded.
            npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the question and its answer across configuration changes,
        // which onViewCreated relies on to restore the score.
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
            }

            if (npsView != null) {
                // set question answer if available -- in case recreation
                if (question.answer != null && question.answer.length() > 0) {
                    // The answer is stored as a decimal string such as "7", so it is parsed back
                    // to an int; a null or empty answer leaves the view at its default.
                    npsView.setScore(Integer.parseInt(question.answer));
                }
            }

        }
    }

    @Override
    public void v(int score) {
        if (question == null) {
            return;
        }

        // A score of 9 is stored as "9". The listener is then cast to SurveyHost, so the host
        // listener must be one.
        question.setAnswer(String.valueOf(score));
        // copy the answer into the host's survey and allow submitting
        SurveyHost host = (SurveyHost) listener;
        // The host's question is found by id through getQuestionIndex. Submitting is enabled only
        // when the host has a survey with a question list.
        if (host.survey != null && host.survey.getQuestions() != null) {
            host.survey.getQuestions().get(host.getQuestionIndex(question.id)).setAnswer(question.answer);
            host.setSubmitEnabled(true);
        }
    }

    @Override
    public String getSurveyTag() {
        if (question == null) {
            return null;
        }

        // Returns the raw answer string, or null when no question was supplied.
        return question.answer;
    }

}
