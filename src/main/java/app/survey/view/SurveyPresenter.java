/*
 * Presenter that holds the survey for a SurveyView and reports whether a question has a non-empty
 * answer.
 */
package app.survey.view;

import android.text.TextUtils;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.models.Survey;

public class SurveyPresenter extends BasePresenter<app.survey.view.SurveyView> implements BaseContract.Presenter {

    public Survey survey;

    public SurveyPresenter(app.survey.view.SurveyView view, Survey survey) {
        super(view);
        this.survey = survey;
    }

    /**
     * Works on the survey argument, not the field. A null answer and an empty answer both count as
     * unanswered.
     */
    public boolean hasAnswer(Survey survey, int index) {
        boolean storeRatingFlag = survey.getType() == 2;
        if (storeRatingFlag) {
            // surveys of type 2 check a fixed question instead of the given index
            int targetIndex = survey.isGooglePlayAppRating() ? 1 : 2;
            String answer = survey.getQuestions().get(targetIndex).answer;
            return !TextUtils.isEmpty(answer);
        } else {
            String answer = survey.getQuestions().get(index).answer;
            return !TextUtils.isEmpty(answer);
        }
    }
}
