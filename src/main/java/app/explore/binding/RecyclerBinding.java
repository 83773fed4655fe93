/*
 * Pairs a ConstraintLayout root with one RecyclerView; the constructor stores both, getRoot
 * returns the layout, and callers configure the list through listView.
 */
package app.explore.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;

    public RecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
