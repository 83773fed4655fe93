/*
 * Holds typed references to the views of the fragment_permission_location layout: two text views
 * and an image under a ConstraintLayout root. Each inflate overload inflates that layout and
 * passes the root to bind. bind looks up every child by ID and only then calls the constructor, so
 * calling the constructor directly skips every check. The fields are final, so an instance stays
 * tied to the one view tree it was built from.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentPermissionLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnPermissionLocationAction;
    @NonNull
    public final TextView btnPermissionLocationSecondaryAction;
    @NonNull
    public final ImageView imgPermissionLocationPL;

    public FragmentPermissionLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPermissionLocationAction, @NonNull TextView btnPermissionLocationSecondaryAction, @NonNull ImageView imgPermissionLocationPL) {
        this.rootView = rootView;
        this.btnPermissionLocationAction = btnPermissionLocationAction;
        this.btnPermissionLocationSecondaryAction = btnPermissionLocationSecondaryAction;
        this.imgPermissionLocationPL = imgPermissionLocationPL;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from any container
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; parent only supplies layout params, and
        // attaching is done by the explicit addView below. When attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_permission_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionLocationBinding bind(@NonNull View rootView) {
        // id always holds the last ID requested, so after a break it names exactly the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below, so
        // the first absent view stops the search and later IDs are never checked.
        missingId: {
            id = R.id.btnPermissionLocationAction;
            TextView btnPermissionLocationAction = (TextView) rootView.findViewById(id);
            if (btnPermissionLocationAction == null) {
                break missingId;
            }
            id = R.id.btnPermissionLocationSecondaryAction;
            TextView btnPermissionLocationSecondaryAction = (TextView) rootView.findViewById(id);
            if (btnPermissionLocationSecondaryAction == null) {
                break missingId;
            }
            id = R.id.imgPermissionLocationPL;
            ImageView imgPermissionLocationPL = (ImageView) rootView.findViewById(id);
            if (imgPermissionLocationPL == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, even when all three children are present.
            return new FragmentPermissionLocationBinding((ConstraintLayout) rootView, btnPermissionLocationAction, btnPermissionLocationSecondaryAction, imgPermissionLocationPL);
        }
        // If the action button is found but the secondary one is missing, id still equals
        // R.id.btnPermissionLocationSecondaryAction, and getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
