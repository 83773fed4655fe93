/*
 * View contract for survey screens, typed to a Fragment, through which a presenter shows progress,
 * shows a survey or dismisses.
 */
package app.survey.view;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface SurveyView extends BaseContract.View<Fragment> {

    void showProgress();

    void showSurvey(Survey survey);

    void dismiss();
}
