/*
 * Starts the thank-you screen's entry animations once the title view's layout pass runs. The image
 * gets the scale animation, the title gets the fly-in, and the question text gets the delayed
 * fly-in. RateUsQuestionFragment builds the three animations and registers this listener on the
 * title's view tree.
 */
package survey.rateus;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

public class RateUsAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RateUsQuestionFragment fragment;
    public final Animation scaleAnimation;
    public final Animation flyInAnimation;
    public final Animation delayedFlyInAnimation;

    public RateUsAnimationListener(
            RateUsQuestionFragment fragment,
            Animation scaleAnimation, Animation flyInAnimation,
            Animation delayedFlyInAnimation
    ) {
        this.fragment = fragment;
        this.scaleAnimation = scaleAnimation;
        this.flyInAnimation = flyInAnimation;
        this.delayedFlyInAnimation = delayedFlyInAnimation;
    }

    @Override
    public void onGlobalLayout() {
        // If the question text view was not bound, all three animations are skipped.
        if (fragment.questionText == null)
            return;
        fragment.thanksImage.startAnimation(scaleAnimation);
        fragment.titleView.startAnimation(flyInAnimation);
        fragment.questionText.startAnimation(delayedFlyInAnimation);

    }
}
