/*
 * Holds a ConstraintLayout root with a RecyclerView, an inner content layout, an AppTabLayout, a
 * divider and a ViewPager, as passed in by the caller.
 */
package app.explore.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.tabbar.AppTabLayout;

public final class TabbedRecyclerBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final AppTabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * root and contentLayout share a type, so a swap of those two arguments would go unnoticed by
     * the compiler. divider accepts any View.
     */
    public TabbedRecyclerBinding(final ConstraintLayout root, final RecyclerView recyclerView, final ConstraintLayout contentLayout, final AppTabLayout tabLayout, final View divider, final ViewPager viewPager) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
