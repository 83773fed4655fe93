package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Removes the snackbar held by the attach listener, reporting a manual dismiss.
 */
public class SnackbarDismissRunnable implements Runnable {

    public final SnackbarAttachListener listener;

    public SnackbarDismissRunnable(SnackbarAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The snackbar is removed immediately, with no hide animation, and the dismissal is
        // reported as manual.
        listener.snackbar.animateOut(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
    }
}
