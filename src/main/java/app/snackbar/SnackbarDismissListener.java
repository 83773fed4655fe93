package app.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Implements the Snackbar behavior when swiped.
 */
public class SnackbarDismissListener implements SwipeDismissBehavior.OnDismissListener {

    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onDismiss(View view) {
        // A swipe dismissal goes through the manager's queue with the swipe event code, not by
        // removing the view directly.
        snackbar.dismissQueued(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE);
    }

    @SuppressFBWarnings(value = "SF_SWITCH_NO_DEFAULT")
    @Override
    public void onDragStateChanged(int state) {
        // The timeout is paused while the view is dragged or settling and restored once idle, so
        // the snackbar cannot time out mid-swipe. Other states are ignored.
        switch (state) {
            case SwipeDismissBehavior.STATE_DRAGGING:
            case SwipeDismissBehavior.STATE_SETTLING:
                // If the view is being dragged or settling, pause the timeout
                SnackbarManager.getInstance().pauseTimeout(snackbar.callback);
                break;
            case SwipeDismissBehavior.STATE_IDLE:
                // If the view has been released, un-pause the timeout
                SnackbarManager.getInstance().restoreTimeoutIfPaused(snackbar.callback);
                break;
        }
    }
}
