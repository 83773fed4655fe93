/*
 * Collects the views of a screen under a ConstraintLayout root: a back button, a close button, two
 * images, an icon tab view, a TabLayout, a title, a divider and a NonSwipeViewPager. All are
 * supplied by the caller and exposed as public final fields.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppRoundedStrokeBackButton;
import world.skratch.app.scenes.view.tabbar.IconTabView;
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

public final class TabbedPagerBinding implements ViewBinding {
    public final AppRoundedStrokeBackButton backButton;
    public final AppCloseButton closeButton;
    public final ImageView imageView;
    public final ImageView infoImageView;
    public final View divider;
    public final IconTabView tabView;
    public final TextView titleView;
    public final NonSwipeViewPager pager;
    public final TabLayout tabLayout;
    public final ConstraintLayout root;
    /**
     * Two tab widgets are taken here, tabView of type IconTabView and tabLayout of type TabLayout.
     * imageView and infoImageView share the ImageView type, so the positional order must be
     * followed exactly.
     */
    public TabbedPagerBinding(final ConstraintLayout root, final AppRoundedStrokeBackButton backButton, final AppCloseButton closeButton, final ImageView imageView, final ImageView infoImageView, final IconTabView tabView, final TabLayout tabLayout, final TextView titleView, final View divider, final NonSwipeViewPager pager) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.infoImageView = infoImageView;
        this.divider = divider;
        this.tabView = tabView;
        this.titleView = titleView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
