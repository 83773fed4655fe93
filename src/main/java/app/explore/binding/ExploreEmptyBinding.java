/*
 * Holds just the root FrameLayout of a layout with no other exposed views, and getRoot returns it
 * as the ViewBinding root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ExploreEmptyBinding implements ViewBinding {

    public final FrameLayout rootView;

    public ExploreEmptyBinding(
            FrameLayout rootView,
            FrameLayout frameLayout
    ) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
