/*
 * Binds the views of the fragment_explore_details_container layout, which has a CoordinatorLayout
 * root, to typed final fields so callers do not repeat lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up nine child views by id in a fixed order and
 * builds the binding only when all of them are found. The first missing view stops the lookups and
 * throws a NullPointerException naming that id, so a partly filled binding is never returned. The
 * same root object is stored twice: as the private rootView returned by getRoot and as the public
 * rootLayout.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import world.skratch.app.R;
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

/**
 * Holds only final references captured once in bind, so the views it exposes stay those of the
 * root passed there; a re-inflated layout needs a new binding.
 */
public final class FragmentExploreDetailsContainerBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind fills it with the same CoordinatorLayout it passes as
     * rootLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final world.skratch.app.scenes.explore.covid.passport.view.CovidPassportView covidPassportView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.ExploreContentImageView exploreContentImageView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.subtablayout.view.ExploreSubTabView exploreSubTabView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.tablayout.view.ExploreTabView exploreTabView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.ExploreToolBar exploreToolbar;
    /**
     * Same object as rootView, because bind passes the cast root for both; it is not a separate
     * child found by id.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvTerritoryName;
    @NonNull
    public final NonSwipeViewPager viewPager;

    /**
     * Stores each argument as given, with no lookup or check; bind is the path that ensures every
     * argument came from one inflated tree.
     */
    public FragmentExploreDetailsContainerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull world.skratch.app.scenes.explore.covid.passport.view.CovidPassportView covidPassportView, @NonNull world.skratch.app.scenes.explore.details.container.view.ExploreContentImageView exploreContentImageView, @NonNull world.skratch.app.scenes.explore.details.container.view.subtablayout.view.ExploreSubTabView exploreSubTabView, @NonNull world.skratch.app.scenes.explore.details.container.view.tablayout.view.ExploreTabView exploreTabView, @NonNull world.skratch.app.scenes.explore.details.container.view.ExploreToolBar exploreToolbar, @NonNull CoordinatorLayout rootLayout, @NonNull NestedScrollView scrollView, @NonNull TextView tvTerritoryName, @NonNull NonSwipeViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.covidPassportView = covidPassportView;
        this.exploreContentImageView = exploreContentImageView;
        this.exploreSubTabView = exploreSubTabView;
        this.exploreTabView = exploreTabView;
        this.exploreToolbar = exploreToolbar;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.tvTerritoryName = tvTerritoryName;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentExploreDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentExploreDetailsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while leaving attachment to the explicit addView below, so the root is attached
        // at most once.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_details_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing id still throws even though the root may
        // already sit in parent.
        return bind(root);
    }

    /**
     * The root must be a CoordinatorLayout, or the cast at construction throws ClassCastException.
     * Each findViewById result is also cast to its field type, so a view with the right id but
     * another class fails with ClassCastException rather than with the missing-id exception.
     */
    @NonNull
    public static FragmentExploreDetailsContainerBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the code after the block can name the one that failed.
        // For example, if appBarLayout and covidPassportView are found but exploreContentImageView
        // is not, id still equals R.id.exploreContentImageView at the break.
        int id;
        // Labelled block: every null result breaks out to the throw below, while full success
        // returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.covidPassportView;
            world.skratch.app.scenes.explore.covid.passport.view.CovidPassportView covidPassportView = (world.skratch.app.scenes.explore.covid.passport.view.CovidPassportView) rootView.findViewById(id);
            if (covidPassportView == null) {
                break missingId;
            }
            id = R.id.exploreContentImageView;
            world.skratch.app.scenes.explore.details.container.view.ExploreContentImageView exploreContentImageView = (world.skratch.app.scenes.explore.details.container.view.ExploreContentImageView) rootView.findViewById(id);
            if (exploreContentImageView == null) {
                break missingId;
            }
            id = R.id.exploreSubTabView;
            world.skratch.app.scenes.explore.details.container.view.subtablayout.view.ExploreSubTabView exploreSubTabView = (world.skratch.app.scenes.explore.details.container.view.subtablayout.view.ExploreSubTabView) rootView.findViewById(id);
            if (exploreSubTabView == null) {
                break missingId;
            }
            id = R.id.exploreTabView;
            world.skratch.app.scenes.explore.details.container.view.tablayout.view.ExploreTabView exploreTabView = (world.skratch.app.scenes.explore.details.container.view.tablayout.view.ExploreTabView) rootView.findViewById(id);
            if (exploreTabView == null) {
                break missingId;
            }
            id = R.id.exploreToolbar;
            world.skratch.app.scenes.explore.details.container.view.ExploreToolBar exploreToolbar = (world.skratch.app.scenes.explore.details.container.view.ExploreToolBar) rootView.findViewById(id);
            if (exploreToolbar == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tvTerritoryName;
            TextView tvTerritoryName = (TextView) rootView.findViewById(id);
            if (tvTerritoryName == null) {
                break missingId;
            }
            id = R.id.viewPager;
            NonSwipeViewPager viewPager = (NonSwipeViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only after all nine lookups returned non-null.
            return new FragmentExploreDetailsContainerBinding((CoordinatorLayout) rootView, appBarLayout, covidPassportView, exploreContentImageView, exploreSubTabView, exploreTabView, exploreToolbar, (CoordinatorLayout) rootView, scrollView, tvTerritoryName, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
