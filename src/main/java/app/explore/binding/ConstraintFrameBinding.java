/*
 * Binds the fragment_tutorial_cities layout: inflate builds the view tree and hands its root to
 * bind, which looks up the single required child fragmentContainerTC and wraps it together with
 * the root. The root serves as both rootView and rootLayout, so it must be a ConstraintLayout.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class ConstraintFrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerTC;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainerTC, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.fragmentContainerTC = fragmentContainerTC;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind receives the ConstraintLayout; the parent still supplies layout parameters. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_tutorial_cities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFrameBinding bind(@NonNull View rootView) {
        int id;
        // If the view is missing, the block is left with id still holding the looked-up resource,
        // which getResourceName turns into the exception message.
        missingId: {
            id = R.id.fragmentContainerTC;
            FrameLayout fragmentContainerTC = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainerTC == null) {
                break missingId;
            }
            return new ConstraintFrameBinding((ConstraintLayout) rootView, fragmentContainerTC, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
