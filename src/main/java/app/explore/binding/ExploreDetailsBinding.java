/*
 * Holds typed references to the views of a screen rooted in a CoordinatorLayout. These include an
 * app bar, a tab view and a sub-tab view, a toolbar, a content image, a COVID passport view, a
 * second CoordinatorLayout, a nested scroll view, a title and a NonSwipeViewPager. The constructor
 * receives views that were already found and copies them into public final fields. getRoot returns
 * the outer CoordinatorLayout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import world.skratch.app.scenes.explore.covid.passport.view.CovidPassportView;
import world.skratch.app.scenes.explore.details.container.view.ExploreContentImageView;
import world.skratch.app.scenes.explore.details.container.view.ExploreToolBar;
import world.skratch.app.scenes.explore.details.container.view.subtablayout.view.ExploreSubTabView;
import world.skratch.app.scenes.explore.details.container.view.tablayout.view.ExploreTabView;
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

public final class ExploreDetailsBinding implements ViewBinding {

    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final CovidPassportView covidPassport;

    public final ExploreContentImageView contentImage;

    public final ExploreSubTabView subTabs;

    public final ExploreTabView tabs;

    public final ExploreToolBar toolbar;

    /**
     * Has the same type as rootView, so only its position in the argument list tells the two
     * apart: rootView comes first and coordinator ninth.
     */
    public final CoordinatorLayout coordinator;

    public final NestedScrollView scrollView;

    public final TextView title;

    public final NonSwipeViewPager pager;

    public ExploreDetailsBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsing,
            CovidPassportView covidPassport,
            ExploreContentImageView contentImage,
            ExploreSubTabView subTabs,
            ExploreTabView tabs,
            ExploreToolBar toolbar,
            CoordinatorLayout coordinator,
            NestedScrollView scrollView,
            TextView title,
            NonSwipeViewPager pager
    ) {
        // The assignments run in a different order from the field declarations. Each one only
        // copies an argument, so the order has no effect.
        this.rootView = rootView;
        this.appBar = appBar;
        this.title = title;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.subTabs = subTabs;
        this.covidPassport = covidPassport;
        this.contentImage = contentImage;
        this.pager = pager;
    }

    /**
     * Returns the outer CoordinatorLayout passed as rootView, not coordinator.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
