/*
 * Binds the fragment_maptheme_style layout, exposing its RecyclerView under a root
 * ConstraintLayout. Each inflate path finishes in bind, which finds the list by id and throws with
 * that id's resource name when no such view exists.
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
import world.skratch.app.R;

public final class FragmentMapthemeStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMapthemeStyleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapthemeStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapthemeStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument means only parent's layout parameters are used during inflation.
        // Attaching happens through addView, so a true attachToParent with a null parent cannot
        // succeed.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_maptheme_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapthemeStyleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The list was null-checked above, but the root is cast unchecked, so a root that is
            // not a ConstraintLayout raises ClassCastException here.
            return new FragmentMapthemeStyleBinding((ConstraintLayout) rootView, recyclerView);
        }
        // Only one break exists, so id is R.id.recyclerView whenever control arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
