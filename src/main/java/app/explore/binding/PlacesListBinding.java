/*
 * Inflates a list screen under a FrameLayout root and binds its RecyclerView and status text in
 * one step, throwing if either view is absent. Unlike NestedScrollBinding there is no separate
 * bind method, so the lookups run only on a view freshly inflated here.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.R;

public final class PlacesListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView statusView;
    public PlacesListBinding(final FrameLayout rootView, final RecyclerView recyclerView, final TextView statusView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    @NonNull
    public static PlacesListBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with the parent but with attach set to false gives the new view layout params
        // from the parent and returns the view itself. addView then attaches it only on request,
        // which requires a non-null parent.
        final View root = inflater.inflate(world.skratch.app.R.layout.fragment_places_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A missing view breaks out with id set to its ID. recycler_view is checked before
        // tv_status, so when both are absent only recycler_view is named.
        missingId: {
            id = R.id.recycler_view;
            final RecyclerView recyclerView = (RecyclerView) root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_status;
            final TextView statusView = (TextView) root.findViewById(id);
            if (statusView == null) {
                break missingId;
            }
            return new PlacesListBinding((FrameLayout) root, recyclerView, statusView);
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
