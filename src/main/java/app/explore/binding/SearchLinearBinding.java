/*
 * Holds the views of a search screen laid out in a LinearLayout root: a SearchView, a
 * RecyclerView, an image, a text label, a divider and two nested LinearLayouts, all supplied by
 * the caller.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.SearchView;

public final class SearchLinearBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final ImageView imageView;
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout2;
    public final SearchView searchView;
    public final TextView textView;
    public final View divider;
    /**
     * root, linearLayout and linearLayout2 are all LinearLayout, so a call that swaps them
     * compiles but exposes the wrong container under each name. divider is typed as a plain View,
     * so any view type fits there.
     */
    public SearchLinearBinding(final LinearLayout root, final ImageView imageView, final LinearLayout linearLayout, final RecyclerView recyclerView, final LinearLayout linearLayout2, final SearchView searchView, final TextView textView, final View divider, final AppHandlerView handlerView) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.linearLayout2 = linearLayout2;
        this.searchView = searchView;
        this.textView = textView;
        this.divider = divider;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
