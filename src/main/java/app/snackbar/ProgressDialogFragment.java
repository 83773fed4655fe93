/*
 * Shows a progress dialog with no title bar, tints its spinner with the Instabug primary color and
 * recolors the layout and message for the dark theme. onCreateView asks for the no-title window
 * feature before the layout is inflated. onViewCreated then finds the message and progress views
 * and styles them only when both exist. messageView stays null until onViewCreated has run, so
 * callers must wait for that before setting the message text.
 */
package app.snackbar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;

import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;

/**
 * Shows a Progress dialog.
 */
public class ProgressDialogFragment extends DialogFragment {

    public TextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        // The window feature has to be requested before the dialog's content is set, which is why
        // this happens in onCreateView. getDialog() can be null when the fragment is not shown as
        // a dialog, hence the guard.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        return inflater.inflate(R.layout.ib_fr_progress_dialog_layout, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(R.id.textView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);

        if (messageView != null && progressBar != null) {
            Drawable progressBarDrawable = progressBar.getIndeterminateDrawable();
            if (progressBarDrawable != null) {
                // SRC_IN keeps the drawable's own shape and alpha but replaces its color with the
                // primary color, so the spinner takes on the theme color.
                progressBarDrawable.setColorFilter(
                        Instabug.getPrimaryColor(),
                        PorterDuff.Mode.SRC_IN
                );
            }
            // Determine style
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
                View progressDialogLayout = view.findViewById(R.id.progressDialogLayout);

                // The layout and the message text area both get the same dark dialog color so that
                // they look like one surface, and white text keeps the message readable on it.
                progressDialogLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.instabug_dialog_dark_bg_color));
                messageView.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
                messageView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.instabug_dialog_dark_bg_color));
            }
        }
    }
}
