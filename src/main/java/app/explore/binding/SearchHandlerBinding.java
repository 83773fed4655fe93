/*
 * Keeps the root ConstraintLayout and the SearchView of a search header so callers can reach the
 * search input directly. The views arrive already found, and nothing is inflated here.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.SearchView;

public final class SearchHandlerBinding implements ViewBinding {
    public final SearchView searchView;
    public final ConstraintLayout root;
    public SearchHandlerBinding(final ConstraintLayout root, final FrameLayout frameLayout, final SearchView searchView, final AppHandlerView handlerView) {
        this.root = root;
        this.searchView = searchView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
