/*
 * Shows one multiple-choice question. onCreate reads the Question from the "question" argument,
 * and initViews finds the question text and grid. onViewCreated then fills the text and binds a
 * McqAnswerAdapter with the stored answer selected. A tap records the answer on this question and,
 * when a host is set, on the host controller's matching question, then notifies the controller.
 * getSurveyTag returns the selected choice, or shows a toast and returns null.
 */
package app.survey.view.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import app.sdk.survey.model.Question;
import app.survey.view.BaseSurveyFragment;
import app.survey.view.SurveyController;
import app.survey.view.SurveyHost;

/**
 * Fragment for each item in a MultipleChoiceQuestion Survey Dialog
 */
public class McqSurveyFragment extends BaseSurveyFragment implements McqAnswerAdapter.OnAnswerSelectedListener {

    public GridView gridView;
    public McqAnswerAdapter answerAdapter;

    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        questionText = rootView.findViewById(R.id.instabug_text_view_question);
        gridView = rootView.findViewById(R.id.instabug_survey_mcq_grid_view);
        limitQuestionLines();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        Question question = this.question;
        // These early returns skip building the adapter, so answerAdapter can stay null;
        // getSurveyTag checks for that.
        if (question == null || getActivity() == null) return;

        if (questionText == null) return;
        questionText.setText(question.text);

        answerAdapter = new McqAnswerAdapter(getActivity(), question, this);
        // The adapter is built even without a grid, so getSurveyTag can still read the selection.
        if (gridView != null)
            gridView.setAdapter(answerAdapter);

        String answer = question.answer;
        // Runs after the constructor's exact match and changes the selection only if a choice
        // matches while ignoring case.
        answerAdapter.setAnswer(answer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its question field, across configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onAnswerSelected(View v, String answer) {
        if (question == null) return;
        question.setAnswer(answer);
        SurveyHost host = surveyHost;
        if (host != null) {
            // copy the answer into the matching question of the host's survey
            SurveyController controller = (SurveyController) host;
            Survey survey = controller.survey;
            if (survey != null && survey.getQuestions() != null) {
                // Finds the host's question by id and stores the same answer text on it before
                // telling the controller.
                controller.survey.getQuestions().get(controller.indexOfQuestion(question.id)).setAnswer(question.answer);
                controller.onQuestionAnswered(true);
            }
        }
    }

    @Override
    public String getSurveyTag() {
        String answer = null;
        if (answerAdapter != null) {
            answer = answerAdapter.getSelectedItem();
        }
        if (answer != null) {
            return answer;
        } else if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.instabug_str_error_survey_without_answer), Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
