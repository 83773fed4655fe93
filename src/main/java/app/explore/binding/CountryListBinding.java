/*
 * Bundles the views of a country list screen under a ConstraintLayout root: a search view, a tab
 * layout, a RecyclerView, an empty view, two inner layouts and three text views. All of them are
 * supplied by the caller and kept in public final fields, and getRoot hands back the outer layout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.places.countrylist.view.CountryListSearchView;
import world.skratch.app.scenes.view.AppEmptyView;
import world.skratch.app.scenes.view.tabbar.AppTabLayout;

public final class CountryListBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout contentLayout2;
    public final AppEmptyView emptyView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final CountryListSearchView searchView;
    public final AppTabLayout tabLayout;
    public final TextView textView;
    public final TextView textView2;
    public final TextView titleView;
    /**
     * Order matters here. contentLayout and contentLayout2 share a type, as do textView, textView2
     * and titleView, so a misordered call compiles silently yet wires text or layout to the wrong
     * field.
     */
    public CountryListBinding(final ConstraintLayout root, final ConstraintLayout contentLayout, final AppCompatImageView imageView, final AppEmptyView emptyView, final RecyclerView recyclerView, final ConstraintLayout contentLayout2, final CountryListSearchView searchView, final AppTabLayout tabLayout, final TextView textView, final TextView textView2, final TextView titleView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.contentLayout2 = contentLayout2;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.titleView = titleView;
    }
    /**
     * Typed as View to match the interface, so callers that need ConstraintLayout methods read the
     * root field instead.
     */
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
