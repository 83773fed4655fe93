/*
 * Holds the views of a card-style search panel under a ConstraintLayout root: a CardView, three
 * images, two titles, a SearchView and a content layout. All of them are supplied by the caller
 * and kept in public final fields.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.SearchView;

public final class SearchCardBinding implements ViewBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ConstraintLayout root;
    public final SearchView searchView;
    public final TextView titleView;
    public final TextView titleView2;
    /**
     * The parameter list interleaves types, with three ImageView and two TextView arguments at
     * non-adjacent positions. Each must be matched to its slot here, because a misplaced one still
     * compiles.
     */
    public SearchCardBinding(final ConstraintLayout root, final ImageView imageView, final TextView titleView, final CardView cardView, final FrameLayout frameLayout, final ConstraintLayout headerLayout, final ImageView imageView2, final ImageView imageView3, final ConstraintLayout contentLayout, final SearchView searchView, final TextView titleView2, final AppHandlerView handlerView) {
        this.root = root;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.searchView = searchView;
        this.titleView = titleView;
        this.titleView2 = titleView2;
    }
    /**
     * Returns the root as a plain View; use the root field for ConstraintLayout methods.
     */
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
