/*
 * Variant of the MCQ screen driven by a whole Survey read from the "survey" argument. It shows a
 * fade overlay picked by theme and keeps the shadow and close button visible. It calls
 * showSurveyQuestion whenever a choice is tapped or the grid starts a finger scroll. A tapped
 * answer is written to the survey's first question, and no SurveyController is notified.
 */
package app.survey.view.mcq.faded;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import app.sdk.survey.model.Question;
import app.survey.view.mcq.McqSurveyFragment;

public class FadedMcqSurveyFragment extends McqSurveyFragment {

    /**
     * Index of the survey question that receives the tapped answer.
     */
    public static final int DEFAULT_INDEX = 0;

    public View fadeView;

    @Override
    public void onAnswerSelected(View v, String answer) {
        // Returns with no survey or no questions, so get(DEFAULT_INDEX) cannot go out of range.
        if (survey == null || survey.getQuestions() == null || survey.getQuestions().size() == 0) return;

        Question question = survey.getQuestions().get(DEFAULT_INDEX);
        question.setAnswer(answer);
        showSurveyQuestion(survey, false);
    }


    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        fadeView = findViewById(R.id.survey_mcq_fade);

        // The host activity must be a SurveyActivity, because it is cast to one next.
        if (getActivity()==null) return;
        ((SurveyActivity) getActivity()).H0(true);
        if (shadowView != null) shadowView.setVisibility(View.VISIBLE);
        if (closeButton != null) closeButton.setVisibility(View.VISIBLE);
        if (gridView != null) {
            gridView.setEnabled(true);
            gridView.setVerticalScrollBarEnabled(false);
        }
        if (fadeView == null) return;
        // The light theme uses the light fade drawable; any other theme uses the dark one.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }
        fadeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (gridView == null) return;
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (survey == null) return;
                // Only the start of a finger-driven scroll opens the question; flings and the idle
                // state are ignored.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    showSurveyQuestion(survey, false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate already reads the "question" argument; this adds the survey that both
        // handlers need.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }
}
