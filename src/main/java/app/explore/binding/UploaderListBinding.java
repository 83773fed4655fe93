/*
 * Holds a close button, a media type filter button, an UploaderRecyclerView, a progress bar, an
 * empty view and a title under a ConstraintLayout root, as supplied by the caller.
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

public final class UploaderListBinding implements ViewBinding {
    public final AppCloseButton closeButton;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final AppEmptyView emptyView;
    public final MediaTypeFilterButton filterButton;
    public final UploaderRecyclerView recyclerView;
    public final ConstraintLayout root;
    /**
     * Arguments follow a different order from UploaderFilterBinding, with recyclerView last, so
     * code moved between the two must reorder its call. labelView and titleView are both TextView
     * and sit next to each other, so passing them swapped compiles.
     */
    public UploaderListBinding(final ConstraintLayout root, final AppEmptyView emptyView, final AppCloseButton closeButton, final MediaTypeFilterButton filterButton, final ProgressBar progressBar, final TextView labelView, final TextView titleView, final UploaderRecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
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
