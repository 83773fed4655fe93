/*
 * Wraps the views of a bottom sheet under a ConstraintLayout root and exposes the root and the
 * pager as public final fields. The caller finds the views and passes them in, and nothing here
 * inflates or looks anything up.
 */
package app.explore.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import world.skratch.app.scenes.view.bottomsheet.BottomSheetViewPager;
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStatePlaceholderView;

public final class BottomSheetBinding implements ViewBinding {
    public final BottomSheetViewPager viewPager;
    public final ConstraintLayout root;
    /**
     * Views are matched by position, so callers must pass them in exactly this order.
     */
    public BottomSheetBinding(final ConstraintLayout root, final TabLayout tabLayout, final BottomSheetViewPager viewPager, final VisitedStatePlaceholderView placeholderView) {
        this.root = root;
        this.viewPager = viewPager;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
