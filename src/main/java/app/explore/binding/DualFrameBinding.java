/*
 * Holds two FrameLayouts from a view tree: the first constructor argument as the root, returned by
 * getRoot, and the third as contentFrame.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {
    public final FrameLayout contentFrame;
    public final FrameLayout rootFrame;

    public DualFrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.rootFrame = frameLayout;
        this.contentFrame = frameLayout3;
    }

    @Override
    public View getRoot() {
        return this.rootFrame;
    }
}
