/*
 * Holds the views of a searchable list screen: back and close buttons, a SearchView, a
 * RecyclerView, a progress bar and an empty label, inside a ConstraintLayout root returned by
 * getRoot.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.SearchView;
import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppRoundedStrokeBackButton;

public final class SearchListBinding implements ViewBinding {
    public final AppRoundedStrokeBackButton backButton;
    public final AppCloseButton closeButton;
    public final ConstraintLayout contentLayout;
    public final TextView emptyLabel;
    public final ProgressBar progressBar;
    public final SearchView searchView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public SearchListBinding(ConstraintLayout constraintLayout, AppRoundedStrokeBackButton appRoundedStrokeBackButton, AppCloseButton appCloseButton, ProgressBar progressBar2, RecyclerView recyclerView2, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, SearchView searchView2, TextView textView) {
        this.rootLayout = constraintLayout;
        this.backButton = appRoundedStrokeBackButton;
        this.closeButton = appCloseButton;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        // contentLayout is the second ConstraintLayout argument, placed after the RecyclerView;
        // the first is the root.
        this.contentLayout = constraintLayout2;
        this.searchView = searchView2;
        // emptyLabel is the last argument and the only TextView the constructor takes.
        this.emptyLabel = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
