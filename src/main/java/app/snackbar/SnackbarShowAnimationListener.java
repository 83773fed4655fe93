/*
 * Fades out the snackbar's content while a view property animation runs, then hands over to the
 * snackbar with a stored dismiss event. At the start, the message, and the action view only if it
 * is visible, go from fully opaque to transparent over 180 ms with no delay. At the end,
 * animateOut is called with the event code exactly as it was given to the constructor.
 */
package app.snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Acts on the hide animation of the {@link SnackbarLayout}: fades its content out when the
 * animation starts and removes the snackbar when it ends.
 */
public class SnackbarShowAnimationListener extends ViewPropertyAnimatorListenerAdapter {

    public final Snackbar manager;
    public final int event;

    public SnackbarShowAnimationListener(Snackbar manager, int event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(View view) {
        manager.animateOut(event);
    }

    @Override
    public void onAnimationStart(View view) {
        SnackbarLayout layout = manager.view;
        layout.messageView.setAlpha(1.0F);
        ViewPropertyAnimatorCompat messageAnimator = ViewCompat.animate(layout.messageView);
        messageAnimator.alpha(0.0F);
        messageAnimator.setDuration(180L);
        messageAnimator.setStartDelay(0L);
        messageAnimator.start();
        // An action view that is not visible is not animated, so its alpha is left as it was.
        if (layout.actionView.getVisibility() == View.VISIBLE) {
            layout.actionView.setAlpha(1.0F);
            ViewPropertyAnimatorCompat actionAnimator = ViewCompat.animate(layout.actionView);
            actionAnimator.alpha(0.0F);
            actionAnimator.setDuration(180L);
            actionAnimator.setStartDelay(0L);
            actionAnimator.start();
        }
    }
}
