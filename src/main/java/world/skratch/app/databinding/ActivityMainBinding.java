/*
 * Binds layout activity_main, whose FrameLayout root holds a CoordinatorLayout for bottom sheets,
 * a FragmentContainerView and a FrameLayout named mapFragmentAM. Views are found once in bind,
 * whether reached through inflate or called on an existing root, and kept in final fields, so
 * callers read the fields instead of repeating findViewById searches. A missing id makes bind
 * throw NullPointerException naming that id.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CoordinatorLayout bottomSheetContainerAM;
    @NonNull
    public final FragmentContainerView fragmentContainerAM;
    @NonNull
    public final FrameLayout mapFragmentAM;

    public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull CoordinatorLayout bottomSheetContainerAM, @NonNull FragmentContainerView fragmentContainerAM, @NonNull FrameLayout mapFragmentAM) {
        this.rootView = rootView;
        this.bottomSheetContainerAM = bottomSheetContainerAM;
        this.fragmentContainerAM = fragmentContainerAM;
        this.mapFragmentAM = mapFragmentAM;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, then added to the parent only when requested; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in field order and stop at the first missing view; id records which one for
        // the error below.
        missingId: {
            id = R.id.bottomSheetContainerAM;
            CoordinatorLayout bottomSheetContainerAM = (CoordinatorLayout) rootView.findViewById(id);
            if (bottomSheetContainerAM == null) {
                break missingId;
            }
            id = R.id.fragmentContainerAM;
            // The view under fragmentContainerAM must be a FragmentContainerView or a subclass, or
            // this cast throws ClassCastException.
            FragmentContainerView fragmentContainerAM = (FragmentContainerView) rootView.findViewById(id);
            if (fragmentContainerAM == null) {
                break missingId;
            }
            id = R.id.mapFragmentAM;
            FrameLayout mapFragmentAM = (FrameLayout) rootView.findViewById(id);
            if (mapFragmentAM == null) {
                break missingId;
            }
            return new ActivityMainBinding((FrameLayout) rootView, bottomSheetContainerAM, fragmentContainerAM, mapFragmentAM);
        }
        // Reached only by a break, with id naming the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
