/*
 * Empty ReviewFlowCallback, handed to both review-flow listeners by SurveyPresenter.submitSurvey.
 */
package instabug.survey.presenter;

import app.sdk.survey.ReviewFlowCallback;

public class ReviewDialogListener implements ReviewFlowCallback {
    public ReviewDialogListener() {
    }

}
