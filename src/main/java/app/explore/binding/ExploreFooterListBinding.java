/*
 * Holds typed references to a ConstraintLayout-rooted list screen: a LinearLayout container, a
 * RecyclerView, a footer ConstraintLayout and a nested SettingsHeaderBinding. The constructor
 * copies views found elsewhere into public final fields, and getRoot returns the root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ExploreFooterListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout container;

    public final RecyclerView recycler;

    public final ConstraintLayout footerContainer;

    /**
     * A nested binding rather than a View; the footer's own children are reached through its
     * fields.
     */
    public final SettingsHeaderBinding footer;

    public ExploreFooterListBinding(
            ConstraintLayout rootView,
            LinearLayout container,
            RecyclerView recycler,
            ConstraintLayout footerContainer,
            SettingsHeaderBinding footer
    ) {
        this.rootView = rootView;
        this.container = container;
        this.recycler = recycler;
        this.footerContainer = footerContainer;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
