/*
 * Binds the fragment_explore_details_placeholder layout, whose LinearLayout root holds one
 * AppCompatImageView with id imgIcon. inflate feeds the inflated root to bind. bind returns a
 * binding only when imgIcon is found under the root; otherwise it throws a NullPointerException
 * carrying the id's resource name.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentExploreDetailsPlaceholderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView imgIcon;

    public FragmentExploreDetailsPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgIcon) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExploreDetailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreDetailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then attaches explicitly only when asked;
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_details_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreDetailsPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgIcon;
            AppCompatImageView imgIcon = (AppCompatImageView) rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root class makes this cast throw
            // ClassCastException.
            return new FragmentExploreDetailsPlaceholderBinding((LinearLayout) rootView, imgIcon);
        }
        // Reached only when imgIcon was not found, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
