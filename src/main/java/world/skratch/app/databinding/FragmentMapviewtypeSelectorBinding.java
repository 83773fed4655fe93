/*
 * Binds the fragment_mapviewtype_selector layout: four LandaLorItemView entries, a theme text
 * view, a handler view and an inner layout found under rootLayout, all inside a root
 * ConstraintLayout. inflate inflates the layout and calls bind. bind resolves the seven children
 * by id in a fixed order and builds the binding only when every one is found. Otherwise it throws
 * with the resource name of the first id that returned null.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;

public final class FragmentMapviewtypeSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorCities;
    @NonNull
    public final world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorCovid;
    @NonNull
    public final world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorRegions;
    @NonNull
    public final world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorWorld;
    /**
     * This view is looked up by R.id.rootLayout rather than taken from the root. Because
     * View.findViewById also matches the view it is called on, it can be the same object as
     * rootView when the root itself carries that id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvRcTheme;
    @NonNull
    public final AppHandlerView viewHandler;

    public FragmentMapviewtypeSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorCities, @NonNull world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorCovid, @NonNull world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorRegions, @NonNull world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorWorld, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvRcTheme, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.landaLorCities = landaLorCities;
        this.landaLorCovid = landaLorCovid;
        this.landaLorRegions = landaLorRegions;
        this.landaLorWorld = landaLorWorld;
        this.rootLayout = rootLayout;
        this.tvRcTheme = tvRcTheme;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapviewtypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapviewtypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching to the addView below while still using parent's layout
        // parameters. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_mapviewtype_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapviewtypeSelectorBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order. The first null one breaks out with id still pointing at
        // it, so later views are never searched.
        missingId: {
            id = R.id.landaLorCities;
            world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorCities = (world.skratch.app.scenes.map.landalor.view.LandaLorItemView) rootView.findViewById(id);
            if (landaLorCities == null) {
                break missingId;
            }
            id = R.id.landaLorCovid;
            world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorCovid = (world.skratch.app.scenes.map.landalor.view.LandaLorItemView) rootView.findViewById(id);
            if (landaLorCovid == null) {
                break missingId;
            }
            id = R.id.landaLorRegions;
            world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorRegions = (world.skratch.app.scenes.map.landalor.view.LandaLorItemView) rootView.findViewById(id);
            if (landaLorRegions == null) {
                break missingId;
            }
            id = R.id.landaLorWorld;
            world.skratch.app.scenes.map.landalor.view.LandaLorItemView landaLorWorld = (world.skratch.app.scenes.map.landalor.view.LandaLorItemView) rootView.findViewById(id);
            if (landaLorWorld == null) {
                break missingId;
            }
            // rootLayout is required like the item views: if no view carries this id, bind throws
            // even though the root itself exists.
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.tvRcTheme;
            TextView tvRcTheme = (TextView) rootView.findViewById(id);
            if (tvRcTheme == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // Only rootView comes from an unchecked cast of the root. Every other argument is a
            // child already checked for null above.
            return new FragmentMapviewtypeSelectorBinding((ConstraintLayout) rootView, landaLorCities, landaLorCovid, landaLorRegions, landaLorWorld, rootLayout, tvRcTheme, viewHandler);
        }
        // For example, with landaLorCities and landaLorCovid present but landaLorRegions absent,
        // id is R.id.landaLorRegions and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
