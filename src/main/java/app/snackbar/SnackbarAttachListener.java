package app.snackbar;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * Attach state listener of the {@link SnackbarLayout}, holding its snackbar.
 */
public class SnackbarAttachListener implements SnackbarLayout.OnAttachStateChangeListener {

    public final Snackbar snackbar;

    /**
     * Holds the snackbar that SnackbarDismissRunnable reads to remove it.
     */
    public SnackbarAttachListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
