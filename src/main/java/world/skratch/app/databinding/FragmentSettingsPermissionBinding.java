/*
 * Holds typed references to the views of the fragment_settings_permission layout: a
 * ConstraintLayout root, a RecyclerView and a nested settings header wrapped in its own
 * SettingsHeaderBinding. Both inflate overloads end in bind, which looks up each child by id. It
 * either builds the holder or throws, naming the first id it could not find.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.explore.binding.SettingsHeaderBinding;
import world.skratch.app.R;

public final class FragmentSettingsPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SettingsHeaderBinding settingsHeader;

    public FragmentSettingsPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SettingsHeaderBinding settingsHeader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.settingsHeader = settingsHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false, so the root gets layout params from the
        // parent without being attached. Attaching, when asked, is done by addView below, so a
        // true flag needs a non-null parent or that call fails.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_settings_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsPermissionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the id that failed. For example, if recyclerView is found but settingsHeader is
        // not, the exception message names settingsHeader.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.settingsHeader;
            View settingsHeader = rootView.findViewById(id);
            if (settingsHeader == null) {
                break missingId;
            }
            SettingsHeaderBinding settingsHeaderBinding = SettingsHeaderBinding.bind(settingsHeader);
            // The root cast assumes the layout's top element is a ConstraintLayout; any other type
            // fails here with ClassCastException even though both children were found.
            return new FragmentSettingsPermissionBinding((ConstraintLayout) rootView, recyclerView, settingsHeaderBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
