/*
 * Binds the tutorial achievements layout to typed fields: inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up the one required child, a frame layout, and
 * fails if it is absent. The layout's root is both the binding root returned by getRoot and the
 * public rootLayout field, so the two always refer to the same view.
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

public final class FragmentTutorialAchievementsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerTA;
    /**
     * Holds the same object as rootView, since bind passes the root view for both; it is public,
     * while rootView is reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentTutorialAchievementsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainerTA, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.fragmentContainerTA = fragmentContainerTA;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a given parent supply layout parameters,
        // while the attaching itself is done below.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_tutorial_achievements, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialAchievementsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragmentContainerTA;
            FrameLayout fragmentContainerTA = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainerTA == null) {
                break missingId;
            }
            return new FragmentTutorialAchievementsBinding((ConstraintLayout) rootView, fragmentContainerTA, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
