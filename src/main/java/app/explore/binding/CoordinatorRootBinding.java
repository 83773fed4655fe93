/*
 * View binding holder whose root is the FrameLayout given first to the constructor; getRoot
 * returns that frame and no other view is exposed.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorRootBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public CoordinatorRootBinding(FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2) {
        this.rootFrame = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootFrame;
    }
}
