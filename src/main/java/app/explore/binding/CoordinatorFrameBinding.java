/*
 * Holds the root FrameLayout of an already inflated view tree, taken from the first constructor
 * argument, and returns it from getRoot.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorFrameBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public CoordinatorFrameBinding(FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainerView, FrameLayout frameLayout2) {
        this.rootFrame = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootFrame;
    }
}
