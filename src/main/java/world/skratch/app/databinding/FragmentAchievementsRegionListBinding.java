/*
 * Gives typed access to the fragment_achievements_region_list layout: an empty-state view and a
 * list under a ConstraintLayout root. Both inflate methods pass the inflated root to bind. bind
 * looks up the two children and throws, naming the id, if either is missing.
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
import world.skratch.app.scenes.view.AppEmptyView;

public final class FragmentAchievementsRegionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppEmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAchievementsRegionListBinding(@NonNull ConstraintLayout rootView, @NonNull AppEmptyView emptyView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAchievementsRegionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAchievementsRegionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; a true attachToParent adds the root afterwards
        // and needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_achievements_region_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAchievementsRegionListBinding bind(@NonNull View rootView) {
        int id;
        // Unlike the camel-case ids in the other layouts, this one uses the snake_case ids
        // empty_view and recycler_view, while the fields keep camelCase names.
        missingId: {
            id = R.id.empty_view;
            // The cast throws ClassCastException if the view with this id is of another type.
            AppEmptyView emptyView = (AppEmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // Both children exist; the root must be a ConstraintLayout for the cast to hold.
            return new FragmentAchievementsRegionListBinding((ConstraintLayout) rootView, emptyView, recyclerView);
        }
        // id holds whichever of the two ids was missing, so the message names it, e.g. the
        // empty_view resource when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
