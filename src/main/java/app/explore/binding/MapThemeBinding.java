/*
 * Groups the views of a LinearLayout-rooted map theme screen: a preview, an options row, a tab
 * layout and a ViewPager, plus a nested binding for the header. getRoot returns the outer
 * LinearLayout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import world.skratch.app.scenes.map.maptheme.theme.view.MapThemePreviewView;
import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.tabbar.AppTabLayout;

public final class MapThemeBinding implements ViewBinding {
    public final LinearLayout optionsLayout;
    public final AppTabLayout tabLayout;
    public final MapThemePreviewView themePreview;
    public final SettingsHeaderBinding themeMenu;
    public final LinearLayout rootLayout;
    public final ViewPager viewPager;

    public MapThemeBinding(LinearLayout linearLayout, SettingsHeaderBinding settingsHeaderBinding, MapThemePreviewView mapThemePreviewView, LinearLayout linearLayout2, AppTabLayout appTabLayout, AppHandlerView appHandlerView, ViewPager viewPager2) {
        this.rootLayout = linearLayout;
        // themeMenu is itself a SettingsHeaderBinding, so its views are reached through that
        // object rather than directly from this one.
        this.themeMenu = settingsHeaderBinding;
        this.themePreview = mapThemePreviewView;
        this.optionsLayout = linearLayout2;
        this.tabLayout = appTabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
