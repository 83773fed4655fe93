/*
 * Holds typed references to the views of layout activity_achievements: a FrameLayout root and two
 * FrameLayout children, fragmentContainer and layoutMain. Callers either inflate the layout
 * through inflate, which ends in bind, or hand an existing root straight to bind. bind looks up
 * each child by id and constructs the binding only when both are found, so a binding returned by
 * bind carries non-null views.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class ActivityAchievementsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout layoutMain;

    public ActivityAchievementsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout layoutMain) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.layoutMain = layoutMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root by hand afterwards means bind receives
        // the layout's own root rather than the parent; attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAchievementsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first id that was not
        // found.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.layoutMain;
            FrameLayout layoutMain = (FrameLayout) rootView.findViewById(id);
            if (layoutMain == null) {
                break missingId;
            }
            return new ActivityAchievementsBinding((FrameLayout) rootView, fragmentContainer, layoutMain);
        }
        // getResourceName gives the full name, in the form package:id/name, for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
