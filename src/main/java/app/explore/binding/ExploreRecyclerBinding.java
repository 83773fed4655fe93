/*
 * Holds the root ConstraintLayout of a list screen, its RecyclerView and a nested
 * SettingsHeaderBinding footer. The constructor stores rootView, recycler and footer, and getRoot
 * returns the root.
 */
package app.explore.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ExploreRecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recycler;

    /**
     * A nested binding; the footer's own views are reached through it.
     */
    public final SettingsHeaderBinding footer;

    public ExploreRecyclerBinding(
            ConstraintLayout rootView,
            RecyclerView recycler,
            ConstraintLayout container,
            SettingsHeaderBinding footer
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
