/*
 * Swipe-to-dismiss behavior for SnackbarLayout children of a CoordinatorLayout. It also pauses the
 * shared SnackbarManager timeout for its callback while a touch is pressed inside the child, and
 * restores the timeout when that touch is released or cancelled. Detecting and performing the
 * swipe itself is left to SwipeDismissBehavior.
 */
package app.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

public final class SnackbarSwipeBehavior extends SwipeDismissBehavior<SnackbarLayout> {

    public SnackbarManager.Callback callback;

    public SnackbarSwipeBehavior(SnackbarManager.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canSwipeDismissView(View child) {
        return child instanceof SnackbarLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, SnackbarLayout child,
                                         MotionEvent event) {

        // We want to make sure that we disable any Snackbar timeouts if the user is
        // currently touching the Snackbar. We restore the timeout when complete
        if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            // Only down, up and cancel change the timeout. Move events fall through, so the
            // timeout stays paused while the finger drags.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    SnackbarManager.getInstance().pauseTimeout(callback);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    SnackbarManager.getInstance().restoreTimeoutIfPaused(callback);
                    break;
            }
        }
        // The event is always passed on to the superclass so that swipe detection still works. The
        // timeout handling never consumes the event.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
