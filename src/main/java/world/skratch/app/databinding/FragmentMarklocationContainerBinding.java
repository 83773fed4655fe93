/*
 * Binds the fragment_marklocation_container layout: an inner content ConstraintLayout, a
 * FrameLayout container, a layout found under rootLayout and a handler view, inside a root
 * ConstraintLayout. inflate inflates the layout and calls bind. bind finds the four children by id
 * in order and throws with the resource name of the first missing id.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;

public final class FragmentMarklocationContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout fragmentContainerML;
    /**
     * This field is filled by a lookup of R.id.rootLayout, not by reusing the root. findViewById
     * also tests the view it is called on, so it equals rootView only if the root has that id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppHandlerView viewHandler;

    public FragmentMarklocationContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout fragmentContainerML, @NonNull ConstraintLayout rootLayout, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainerML = fragmentContainerML;
        this.rootLayout = rootLayout;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarklocationContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarklocationContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps parent's layout parameters but leaves attaching to addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_marklocation_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarklocationContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is contentLayout, fragmentContainerML, rootLayout, viewHandler. The
            // first null stops the search with id left on that view.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.fragmentContainerML;
            FrameLayout fragmentContainerML = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainerML == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here without a check, so a root of another type
            // fails with ClassCastException instead of the missing-view error.
            return new FragmentMarklocationContainerBinding((ConstraintLayout) rootView, contentLayout, fragmentContainerML, rootLayout, viewHandler);
        }
        // For example, when only viewHandler is missing, the first three lookups pass and the
        // message names R.id.viewHandler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
