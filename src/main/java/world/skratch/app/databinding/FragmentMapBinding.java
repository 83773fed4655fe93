/*
 * Holds typed references into the fragment_map layout: a root FrameLayout and the PlacesMapView
 * inside it. Both inflate overloads inflate the layout and pass its root to bind. A caller can
 * also hand an already inflated view straight to bind. bind resolves the map view by id once, so
 * later code reads a field instead of searching the view tree.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final world.skratch.app.scenes.map.appmap.view.PlacesMapView mapView;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * bind passes the same root object for both rootView and rootLayout, so either reference
     * reaches the root FrameLayout.
     */
    public FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull world.skratch.app.scenes.map.appmap.view.PlacesMapView mapView, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching the view. The
        // addView below does the attaching, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mapView;
            world.skratch.app.scenes.map.appmap.view.PlacesMapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }
            return new FragmentMapBinding((FrameLayout) rootView, mapView, (FrameLayout) rootView);
        }
        // id still holds the lookup that failed, so when mapView is absent the exception text
        // carries the full resource name of R.id.mapView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
