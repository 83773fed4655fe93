/*
 * Collects the views of a screen under a ConstraintLayout root: a close button, a media type
 * filter button, an UploaderRecyclerView, a progress bar, an empty view, and title and subtitle
 * text. All are found by the caller and kept in public final fields. Its fields match
 * UploaderListBinding's plus subtitleView, and its argument order differs.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.memory.uploader.listmemories.view.UploaderRecyclerView;
import world.skratch.app.scenes.memory.uploader.mediatypefilter.view.MediaTypeFilterButton;
import world.skratch.app.scenes.view.AppEmptyView;
import world.skratch.app.scenes.view.button.AppCloseButton;

public final class UploaderFilterBinding implements ViewBinding {
    public final AppCloseButton closeButton;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final AppEmptyView emptyView;
    public final MediaTypeFilterButton filterButton;
    public final UploaderRecyclerView recyclerView;
    public final ConstraintLayout root;
    /**
     * subtitleView precedes titleView and both are TextView, so a call that swaps them still
     * compiles.
     */
    public UploaderFilterBinding(final ConstraintLayout root, final AppEmptyView emptyView, final AppCloseButton closeButton, final MediaTypeFilterButton filterButton, final UploaderRecyclerView recyclerView, final ProgressBar progressBar, final TextView subtitleView, final TextView titleView) {
        this.root = root;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
