package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with an outer root and an inner overlay ConstraintLayout.
 */
public final class ConstraintFrameBinding implements ViewBinding {
    public final ConstraintLayout overlayLayout;
    public final ConstraintLayout rootLayout;

    /**
     * The FrameLayout argument is not stored; the second ConstraintLayout becomes overlayLayout.
     */
    public ConstraintFrameBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.overlayLayout = constraintLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
