/*
 * Binds the fragment_tutorial_container layout: inflate builds the tree from the layout resource
 * and passes its root to bind, which finds five required children by ID and wraps them together
 * with the root. A missing child aborts binding with a NullPointerException naming the first
 * absent ID, and the root must be a ConstraintLayout for the cast to succeed.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import world.skratch.app.R;
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialControllerView;
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialTooltipView;

public final class TutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnSkip;
    @NonNull
    public final CoordinatorLayout fragmentContainer;
    @NonNull
    public final TutorialControllerView tutorialControllerView;
    @NonNull
    public final TutorialTooltipView tutorialTooltipView;
    @NonNull
    public final ViewPager viewPager;

    public TutorialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip, @NonNull CoordinatorLayout fragmentContainer, @NonNull TutorialControllerView tutorialControllerView, @NonNull TutorialTooltipView tutorialTooltipView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnSkip = btnSkip;
        this.fragmentContainer = fragmentContainer;
        this.tutorialControllerView = tutorialControllerView;
        this.tutorialTooltipView = tutorialTooltipView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation with attachToRoot false returns the layout's own root, not the parent, which
        // bind needs; parent only contributes layout parameters here. With attachToParent true the
        // view is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_tutorial_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order (btnSkip, fragment_container, tutorialControllerView,
        // tutorialTooltipView, viewPager), and id is set before each one, so the break leaves id
        // at the first failing lookup. For example, if btnSkip and fragment_container are found
        // but tutorialControllerView is not, the message names tutorialControllerView's resource,
        // and the last two are never searched.
        missingId: {
            id = R.id.btnSkip;
            TextView btnSkip = (TextView) rootView.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            // The cast must match the view class in the layout; a different class there throws
            // ClassCastException rather than the missing-view exception.
            CoordinatorLayout fragmentContainer = (CoordinatorLayout) rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.tutorialControllerView;
            TutorialControllerView tutorialControllerView = (TutorialControllerView) rootView.findViewById(id);
            if (tutorialControllerView == null) {
                break missingId;
            }
            id = R.id.tutorialTooltipView;
            TutorialTooltipView tutorialTooltipView = (TutorialTooltipView) rootView.findViewById(id);
            if (tutorialTooltipView == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            return new TutorialBinding((ConstraintLayout) rootView, btnSkip, fragmentContainer, tutorialControllerView, tutorialTooltipView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
