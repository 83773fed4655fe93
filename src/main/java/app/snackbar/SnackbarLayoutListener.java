package app.snackbar;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * Layout change listener of the {@link SnackbarLayout}, holding its snackbar.
 */
public class SnackbarLayoutListener implements SnackbarLayout.OnLayoutChangeListener {

    public final Snackbar snackbar;

    /**
     * Holds the snackbar whose show waits for the view's next layout pass.
     */
    public SnackbarLayoutListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
