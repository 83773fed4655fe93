/*
 * Wraps the fragment_places_list layout: a FrameLayout root holding a RecyclerView and a status
 * TextView. inflate builds the view tree, and bind checks that both children exist before creating
 * the binding, in the same order as the constructor arguments.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentPlacesListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvStatus;

    public FragmentPlacesListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlacesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlacesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here and the view is never attached at this point;
        // a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_places_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlacesListBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception after the block reports the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new FragmentPlacesListBinding((FrameLayout) rootView, recyclerView, tvStatus);
        }
        // For example, a layout with recycler_view but no tv_status leaves id at R.id.tv_status,
        // and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
