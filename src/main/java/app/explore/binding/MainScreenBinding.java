/*
 * Binds the fragment_main_controllers layout, rooted in a ConstraintLayout. Its fields cover an
 * achievements button, a nested LinearRootBinding header, a floating action button and two
 * loadable FABs. They also cover COVID passport and status-filter views, an avatar, a plus button,
 * an icon tab bar, a bottom bar and a spacer. inflate inflates the layout without attaching it and
 * adds it to the parent when asked. It then finds each child by ID and passes the results straight
 * into the constructor.
 */
package app.explore.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import world.skratch.app.scenes.achievements.view.AchievementsButton;
import world.skratch.app.scenes.explore.covid.passport.view.CovidPassportView;
import world.skratch.app.scenes.main.maincontrollers.view.CovidStatusFilterView;
import world.skratch.app.scenes.main.maincontrollers.view.MainAvatarView;
import world.skratch.app.scenes.main.maincontrollers.view.MainPlusButton;
import world.skratch.app.scenes.view.button.AppLoadableFab;
import world.skratch.app.scenes.view.tabbar.IconTabView;

public final class MainScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Filled from the view with ID achievements, as are the other fields from the IDs of matching
     * names in inflate.
     */
    public final AchievementsButton achievements;

    /**
     * A nested binding built by LinearRootBinding.bind from the view with ID header.
     */
    public final LinearRootBinding header;

    public final FloatingActionButton fab;

    /**
     * leftFab and rightFab share the AppLoadableFab type, so only their argument positions and IDs
     * tell them apart.
     */
    public final AppLoadableFab leftFab;

    public final AppLoadableFab rightFab;

    public final CovidPassportView covidPassport;

    public final CovidStatusFilterView covidStatusFilter;

    public final MainAvatarView avatar;

    public final MainPlusButton plusButton;

    public final IconTabView iconTabs;

    public final ConstraintLayout bottomBar;

    public final Space spacer;

    /**
     * The constructor stores each argument except coordinator, which inflate still looks up and
     * passes.
     */
    public MainScreenBinding(
            ConstraintLayout rootView,
            AchievementsButton achievements,
            LinearRootBinding header,
            FloatingActionButton fab,
            AppLoadableFab leftFab,
            AppLoadableFab rightFab,
            CovidPassportView covidPassport,
            CovidStatusFilterView covidStatusFilter,
            CoordinatorLayout coordinator,
            MainAvatarView avatar,
            MainPlusButton plusButton,
            IconTabView iconTabs,
            ConstraintLayout bottomBar,
            Space spacer
    ) {
        this.rootView = rootView;
        this.achievements = achievements;
        this.header = header;
        this.fab = fab;
        this.leftFab = leftFab;
        this.rightFab = rightFab;
        this.covidPassport = covidPassport;
        this.covidStatusFilter = covidStatusFilter;
        this.avatar = avatar;
        this.plusButton = plusButton;
        this.iconTabs = iconTabs;
        this.bottomBar = bottomBar;
        this.spacer = spacer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike a bind that checks each lookup, this performs no null check. A missing ID simply
     * yields a null argument.
     */
    public static MainScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than the parent, and the
        // root must be a ConstraintLayout for the cast below.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_main_controllers, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) parent.addView(root);
        // findViewById is generic, so each result is converted to the type of the parameter it
        // fills. A view of another type raises ClassCastException while these arguments are
        // evaluated.
        return new MainScreenBinding((ConstraintLayout) root, root.findViewById(world.skratch.app.R.id.achievements),
                LinearRootBinding.bind(root.findViewById(world.skratch.app.R.id.header)), root.findViewById(world.skratch.app.R.id.fab),
                root.findViewById(world.skratch.app.R.id.leftFab), root.findViewById(world.skratch.app.R.id.rightFab),
                root.findViewById(world.skratch.app.R.id.covidPassport), root.findViewById(world.skratch.app.R.id.covidStatusFilter),
                root.findViewById(world.skratch.app.R.id.coordinator), root.findViewById(world.skratch.app.R.id.avatar),
                root.findViewById(world.skratch.app.R.id.plusButton), root.findViewById(world.skratch.app.R.id.iconTabs),
                root.findViewById(world.skratch.app.R.id.bottomBar), root.findViewById(world.skratch.app.R.id.spacer));
    }

}
