/*
 * Binds layout activity_covid_standalone: a FrameLayout root holding two CoordinatorLayout
 * containers, one for a bottom sheet fragment and one for the main fragment. inflate creates the
 * tree unattached, optionally adds it to a parent, and delegates to bind, which requires both
 * containers by id before constructing the binding. A missing container makes bind throw
 * NullPointerException carrying that container's resource name.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class ActivityCovidStandaloneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CoordinatorLayout bottomSheetFragmentContainer;
    @NonNull
    public final CoordinatorLayout mainFragmentContainer;

    public ActivityCovidStandaloneBinding(@NonNull FrameLayout rootView, @NonNull CoordinatorLayout bottomSheetFragmentContainer, @NonNull CoordinatorLayout mainFragmentContainer) {
        this.rootView = rootView;
        this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
        this.mainFragmentContainer = mainFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCovidStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCovidStandaloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching manually after inflating keeps the returned root the layout's own; passing
        // attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_covid_standalone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCovidStandaloneBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the view being searched, which the
        // message below reports.
        missingId: {
            id = R.id.bottomSheetFragmentContainer;
            CoordinatorLayout bottomSheetFragmentContainer = (CoordinatorLayout) rootView.findViewById(id);
            if (bottomSheetFragmentContainer == null) {
                break missingId;
            }
            id = R.id.mainFragmentContainer;
            CoordinatorLayout mainFragmentContainer = (CoordinatorLayout) rootView.findViewById(id);
            if (mainFragmentContainer == null) {
                break missingId;
            }
            // The root is cast to FrameLayout; a root of another type throws ClassCastException
            // here even after both containers were found.
            return new ActivityCovidStandaloneBinding((FrameLayout) rootView, bottomSheetFragmentContainer, mainFragmentContainer);
        }
        // For example, a layout missing mainFragmentContainer yields a message ending in
        // id/mainFragmentContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
