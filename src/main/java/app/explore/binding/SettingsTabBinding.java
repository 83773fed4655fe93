/*
 * Bundles the views of a tabbed list screen under a ConstraintLayout root: back and close buttons,
 * an icon tab view, an image, title and subtitle text, a RecyclerView and an empty view. The
 * caller finds the views and passes them in, and each is kept as a public final field.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppEmptyView;
import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppRoundedStrokeBackButton;
import world.skratch.app.scenes.view.tabbar.IconTabView;

public final class SettingsTabBinding implements ViewBinding {
    public final AppRoundedStrokeBackButton backButton;
    public final AppCloseButton closeButton;
    public final AppEmptyView emptyView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final IconTabView tabView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * titleView and subtitleView are both TextView and come last, so swapping them compiles but
     * flips which text each field controls.
     */
    public SettingsTabBinding(final ConstraintLayout root, final AppEmptyView emptyView, final AppRoundedStrokeBackButton backButton, final AppCloseButton closeButton, final ImageView imageView, final IconTabView tabView, final RecyclerView recyclerView, final TextView titleView, final TextView subtitleView) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.tabView = tabView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
