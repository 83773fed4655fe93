/*
 * Holds a RecyclerView and an AppEmptyView under a ConstraintLayout root. It has the same fields
 * and constructor order as EmptyListBinding, so code written for one fits the other apart from the
 * type name.
 */
package app.explore.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppEmptyView;

public final class EmptyRecyclerBinding implements ViewBinding {
    public final AppEmptyView emptyView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public EmptyRecyclerBinding(final ConstraintLayout root, final AppEmptyView emptyView, final RecyclerView recyclerView) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
