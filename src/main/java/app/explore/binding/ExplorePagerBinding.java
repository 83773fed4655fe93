package app.explore.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

/**
 * The root view and the pager have the same type and may be the same view when the layout's root
 * is the pager.
 */
public final class ExplorePagerBinding implements ViewBinding {

    public final NonSwipeViewPager rootView;

    public final NonSwipeViewPager pager;

    public ExplorePagerBinding(
            NonSwipeViewPager rootView,
            NonSwipeViewPager pager
    ) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
