/*
 * Holds the views of a memory viewer screen rooted in a ConstraintLayout: a MemoryViewerView, a
 * RecyclerView list, an empty-state view, an avatar icon, a divider and a title. The constructor
 * assigns them by position, and getRoot returns the outer layout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.memory.memoryviewer.view.MemoryViewerView;
import world.skratch.app.scenes.memory.memoryviewer.view.ViewMemoriesEmptyView;

public final class MemoryViewerBinding implements ViewBinding {
    public final AppCompatImageView avatarIcon;
    public final View divider;
    public final RecyclerView listView;
    public final ViewMemoriesEmptyView emptyView;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final MemoryViewerView viewer;

    public MemoryViewerBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ViewMemoriesEmptyView viewMemoriesEmptyView, LinearLayout linearLayout, MemoryViewerView memoryViewerView, RecyclerView recyclerView, ConstraintLayout constraintLayout2, View view, TextView textView) {
        this.rootLayout = constraintLayout;
        this.avatarIcon = appCompatImageView;
        this.emptyView = viewMemoriesEmptyView;
        this.viewer = memoryViewerView;
        this.listView = recyclerView;
        // contentLayout comes from the second ConstraintLayout argument, which sits after the
        // RecyclerView; the first is the root.
        this.contentLayout = constraintLayout2;
        this.divider = view;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
