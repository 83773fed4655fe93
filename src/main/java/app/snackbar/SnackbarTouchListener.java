/*
 * When a touch on the view ends with ACTION_UP, the snackbar is dismissed through the queued path
 * with a manual-dismiss event. The listener returns false so that the view's own touch handling
 * still runs.
 */
package app.snackbar;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Dismisses the Snackbar when a touch on its view is released.
 */
public class SnackbarTouchListener implements View.OnTouchListener {

    public final Snackbar snackbar;

    public SnackbarTouchListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            snackbar.dismissQueued(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
        return false;
    }
}
