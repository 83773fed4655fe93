/*
 * Inflates a header with a back button, a title and a divider, and binds them by ID with a
 * fail-fast check. inflate forwards to bind after optional attaching. bind can also wrap a header
 * already present in a larger inflated tree, provided the view passed in is the header's
 * ConstraintLayout root.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class SettingsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final TextView tvSettingsHeaderTitle;
    @NonNull
    public final View viewDivider;

    public SettingsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull TextView tvSettingsHeaderTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvSettingsHeaderTitle = tvSettingsHeaderTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attach is false so the returned
        // view is the header itself. attachToParent set to true then requires a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.view_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The first missing ID breaks out with id still set to it. Checks run btnBack, then
        // tvSettingsHeaderTitle, then viewDivider, so a header missing the last two reports only
        // tvSettingsHeaderTitle.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tvSettingsHeaderTitle;
            TextView tvSettingsHeaderTitle = (TextView) rootView.findViewById(id);
            if (tvSettingsHeaderTitle == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            // Kept as a plain View, so any widget with this ID satisfies the lookup.
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }
            return new SettingsHeaderBinding((ConstraintLayout) rootView, btnBack, tvSettingsHeaderTitle, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
