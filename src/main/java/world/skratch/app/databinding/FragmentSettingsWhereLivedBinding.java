/*
 * Maps the fragment_settings_where_lived layout onto typed fields: a ConstraintLayout root, an
 * empty-state LinearLayout, a RecyclerView, a ConstraintLayout found by the id rootLayout, and the
 * settings header as a SettingsHeaderBinding. inflate builds the tree and passes it to bind. bind
 * checks emptyLayout, recyclerView, rootLayout and settingsHeader in that order. The first lookup
 * that returns null ends binding with a NullPointerException carrying that id's resource name.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.explore.binding.SettingsHeaderBinding;
import world.skratch.app.R;

public final class FragmentSettingsWhereLivedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Unlike rootView, this is found through findViewById(R.id.rootLayout). Because findViewById
     * also matches the view it is called on, this can be the root itself if the layout gives the
     * root that id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SettingsHeaderBinding settingsHeader;

    public FragmentSettingsWhereLivedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout, @NonNull SettingsHeaderBinding settingsHeader) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.settingsHeader = settingsHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsWhereLivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsWhereLivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the inflater leaves the root detached. addView
        // attaches it only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_settings_where_lived, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsWhereLivedBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it names the missing child. For
        // example, with emptyLayout and recyclerView present but rootLayout absent, the error
        // reports rootLayout and the header is never looked up.
        missingId: {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.settingsHeader;
            View settingsHeader = rootView.findViewById(id);
            if (settingsHeader == null) {
                break missingId;
            }
            SettingsHeaderBinding settingsHeaderBinding = SettingsHeaderBinding.bind(settingsHeader);
            return new FragmentSettingsWhereLivedBinding((ConstraintLayout) rootView, emptyLayout, recyclerView, rootLayout, settingsHeaderBinding);
        }
        // getResourceName converts the failed numeric id into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
