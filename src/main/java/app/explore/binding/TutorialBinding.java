package app.explore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialControllerView;
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialTooltipView;

/**
 * View binding for the tutorial screen with a pager, controller and tooltip views, rooted in a
 * ConstraintLayout.
 */
public final class TutorialBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final TutorialControllerView controllerView;
    public final ConstraintLayout rootLayout;
    public final TutorialTooltipView tooltipView;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * Every argument is stored; the parameter order must match the callers, which pass the title
     * before the coordinator.
     */
    public TutorialBinding(ConstraintLayout constraintLayout, TextView textView, CoordinatorLayout coordinatorLayout, TutorialControllerView tutorialControllerView, TutorialTooltipView tutorialTooltipView, ViewPager viewPager2) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.coordinator = coordinatorLayout;
        this.controllerView = tutorialControllerView;
        this.tooltipView = tutorialTooltipView;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
