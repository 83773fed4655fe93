/*
 * Runnable that moves a SurveyController's pager one page. In a right-to-left layout it always
 * scrolls backward. Otherwise it scrolls forward only when the question at the controller's
 * current index has a non-empty answer. It does nothing while the survey, context or pager is
 * null.
 */
package app.survey.view;

import android.text.TextUtils;

import com.instabug.library.util.LocaleHelper;

public class QuestionScroller implements Runnable {

    public final SurveyController fragment;

    public QuestionScroller(SurveyController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.survey != null && fragment.getContext() != null && fragment.pager != null) {
            if (LocaleHelper.isRTL(fragment.getContext())) {
                fragment.pager.scrollBackward(true);
            } else {
                if (fragment.survey.getQuestions().get(fragment.index).answer != null && !TextUtils.isEmpty(fragment.survey.getQuestions().get(fragment.index).answer)) {
                    fragment.pager.scrollForward(true);
                }
            }
        }
    }
}
