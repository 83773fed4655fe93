/*
 * Holds a FrameLayout root and the PlacesMapView inside it; getRoot returns the frame given first
 * to the constructor, and placesMapView is the second argument.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.map.appmap.view.PlacesMapView;

public final class PlacesMapBinding implements ViewBinding {
    public final PlacesMapView placesMapView;
    public final FrameLayout rootFrame;

    public PlacesMapBinding(FrameLayout frameLayout, PlacesMapView placesMapView2, FrameLayout frameLayout2) {
        this.rootFrame = frameLayout;
        this.placesMapView = placesMapView2;
    }

    @Override
    public View getRoot() {
        return this.rootFrame;
    }
}
