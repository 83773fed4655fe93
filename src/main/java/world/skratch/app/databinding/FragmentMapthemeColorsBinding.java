/*
 * Binds the fragment_maptheme_colors layout, whose only required child is a RecyclerView under a
 * root ConstraintLayout. Both inflate overloads end in bind, which looks the list up by id and
 * throws with its resource name if it is absent.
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

public final class FragmentMapthemeColorsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMapthemeColorsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapthemeColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapthemeColorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps parent's layout parameters without attaching the view. The addView
        // below does the attaching and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_maptheme_colors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapthemeColorsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root view itself must be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException even though the list was found.
            return new FragmentMapthemeColorsBinding((ConstraintLayout) rootView, recyclerView);
        }
        // With a single lookup, the only way to reach this line is the break above, so id here is
        // always R.id.recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
