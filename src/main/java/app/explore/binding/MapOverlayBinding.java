/*
 * Binding holder whose getRoot is the outer ConstraintLayout; overlayLayout is the second
 * ConstraintLayout argument, which follows a FrameLayout in the constructor.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MapOverlayBinding implements ViewBinding {
    public final ConstraintLayout overlayLayout;
    public final ConstraintLayout rootLayout;

    public MapOverlayBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.overlayLayout = constraintLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
