/*
 * Binds layout activity_add_location, whose ConstraintLayout root contains a back button, a close
 * button, a progress bar, a RecyclerView, a SearchView and an empty-state TextView. inflate builds
 * the view tree and passes its root to bind. bind finds the six children by id in a fixed order
 * and stops at the first one absent, throwing with that view's resource name. A binding from bind
 * therefore holds every child, and its rootLayout field is the same object that getRoot returns.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.SearchView;
import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppRoundedStrokeBackButton;

public final class ActivityAddLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppRoundedStrokeBackButton imgBack;
    @NonNull
    public final AppCloseButton imgClose;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView tvEmpty;

    /**
     * rootView and rootLayout arrive as the same ConstraintLayout when built by bind; the
     * constructor itself checks nothing.
     */
    public ActivityAddLocationBinding(@NonNull ConstraintLayout rootView, @NonNull AppRoundedStrokeBackButton imgBack, @NonNull AppCloseButton imgClose, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout, @NonNull SearchView searchView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root keeps no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added afterwards, so bind gets the layout
        // root, not the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_add_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddLocationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one shared throw below, with id
        // holding the id just searched.
        missingId: {
            // Lookups run in this order; if imgClose and tvEmpty were both absent, the exception
            // would name imgClose, since the first break ends the search.
            id = R.id.imgBack;
            AppRoundedStrokeBackButton imgBack = (AppRoundedStrokeBackButton) rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgClose;
            AppCloseButton imgClose = (AppCloseButton) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }
            // rootLayout is taken to be the root itself, so it is never looked up; a root that is
            // not a ConstraintLayout fails here with ClassCastException.
            return new ActivityAddLocationBinding((ConstraintLayout) rootView, imgBack, imgClose, progressBar, recyclerView, (ConstraintLayout) rootView, searchView, tvEmpty);
        }
        // An id absent from the layout ends as a NullPointerException naming that id, never as a
        // null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
