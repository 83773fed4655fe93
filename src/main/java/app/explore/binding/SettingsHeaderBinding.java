package app.explore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.R;

/**
 * Binding with a bind factory that checks back button, title and divider exist.
 */
public final class SettingsHeaderBinding implements ViewBinding {
    public final AppCompatImageView backButton;
    public final View dividerView;
    public final ConstraintLayout rootView;
    public final TextView titleView;
    public SettingsHeaderBinding(final ConstraintLayout rootView, final AppCompatImageView backButton, final TextView titleView, final View dividerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    @NonNull
    public static SettingsHeaderBinding bind(@NonNull final View rootView) {
        // Holds the ID most recently tried so the error path reports the failing one.
        int id;
        missingId: {
            id = R.id.btnBack;
            final AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tvSettingsHeaderTitle;
            final TextView tvSettingsHeaderTitle = (TextView) rootView.findViewById(id);
            if (tvSettingsHeaderTitle == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            // No cast needed since the divider is stored as a plain View.
            final View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }
            // Casts rootView to ConstraintLayout; another root type throws ClassCastException.
            return new SettingsHeaderBinding((ConstraintLayout) rootView, btnBack, tvSettingsHeaderTitle, viewDivider);
        }
        // Only reached via break, after some lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
