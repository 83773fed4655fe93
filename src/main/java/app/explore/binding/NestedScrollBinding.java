package app.explore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.button.AppCloseButton;

/**
 * Keeps close button, list and scroll view; the title view is passed but not stored.
 */
public final class NestedScrollBinding implements ViewBinding {
    public final AppCloseButton closeButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final NestedScrollView scrollView;
    /**
     * titleView is a required argument yet is discarded.
     */
    public NestedScrollBinding(final ConstraintLayout root, final AppCloseButton closeButton, final RecyclerView recyclerView, final NestedScrollView scrollView, final TextView titleView) {
        this.root = root;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
