/*
 * Binds the fragment_explore_health_covid layout, which has a FrameLayout root. Its children
 * include a connection error include, an empty-state view, four section views, a report view, a
 * ProgressBar and a ScrollView. inflate hands the inflated root to bind, which resolves the ids in
 * a fixed order and builds the binding only if all nine are present. The error include is looked
 * up as a plain View and wrapped in a WebErrorBinding, so callers reach its contents through that
 * nested binding. Any missing id aborts with a NullPointerException naming it.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.explore.binding.WebErrorBinding;
import world.skratch.app.R;

public final class FragmentExploreHealthCovidBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A nested binding rather than a view, built by WebErrorBinding.bind from the view found under
     * R.id.connectionErrorLayout.
     */
    @NonNull
    public final WebErrorBinding connectionErrorLayout;
    @NonNull
    public final world.skratch.app.scenes.explore.details.health.covid.view.CovidEmptyView covidEmptyView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionDisclaimerView covidSectionDisclaimerView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainView covidSectionMainView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionOtherView covidSectionOtherView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionSourceView covidSectionSourceView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.ExploreReportView exploreReportView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This is a plain ScrollView, unlike the NestedScrollView in the other explore detail bindings
     * here, so code shared between them must not assume NestedScrollView methods.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Assigns arguments without checks; only bind ensures they come from one tree and are
     * non-null.
     */
    public FragmentExploreHealthCovidBinding(@NonNull FrameLayout rootView, @NonNull WebErrorBinding connectionErrorLayout, @NonNull world.skratch.app.scenes.explore.details.health.covid.view.CovidEmptyView covidEmptyView, @NonNull world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionDisclaimerView covidSectionDisclaimerView, @NonNull world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainView covidSectionMainView, @NonNull world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionOtherView covidSectionOtherView, @NonNull world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionSourceView covidSectionSourceView, @NonNull world.skratch.app.scenes.explore.details.container.view.ExploreReportView exploreReportView, @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.connectionErrorLayout = connectionErrorLayout;
        this.covidEmptyView = covidEmptyView;
        this.covidSectionDisclaimerView = covidSectionDisclaimerView;
        this.covidSectionMainView = covidSectionMainView;
        this.covidSectionOtherView = covidSectionOtherView;
        this.covidSectionSourceView = covidSectionSourceView;
        this.exploreReportView = exploreReportView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExploreHealthCovidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreHealthCovidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params during inflation; attachment happens below and needs
        // a non-null parent when requested.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_health_covid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a FrameLayout root containing all nine ids. Each found view is cast to its declared
     * class, so a matching id on a view of another class throws ClassCastException instead of the
     * missing-id error.
     */
    @NonNull
    public static FragmentExploreHealthCovidBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.connectionErrorLayout;
            // Fetched as an untyped View because only its nested binding is kept, not the view
            // itself.
            View connectionErrorLayout = rootView.findViewById(id);
            if (connectionErrorLayout == null) {
                break missingId;
            }
            // The nested bind runs before id moves on to R.id.covidEmptyView, so any exception
            // raised inside it comes from WebErrorBinding, not from this method's missing-id path.
            WebErrorBinding connectionErrorLayoutBinding = WebErrorBinding.bind(connectionErrorLayout);
            // From here each lookup sets id first. If covidSectionMainView were absent, id would
            // hold R.id.covidSectionMainView when the block is left, the message would name that
            // view, and the later ids would go unchecked.
            id = R.id.covidEmptyView;
            world.skratch.app.scenes.explore.details.health.covid.view.CovidEmptyView covidEmptyView = (world.skratch.app.scenes.explore.details.health.covid.view.CovidEmptyView) rootView.findViewById(id);
            if (covidEmptyView == null) {
                break missingId;
            }
            id = R.id.covidSectionDisclaimerView;
            world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionDisclaimerView covidSectionDisclaimerView = (world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionDisclaimerView) rootView.findViewById(id);
            if (covidSectionDisclaimerView == null) {
                break missingId;
            }
            id = R.id.covidSectionMainView;
            world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainView covidSectionMainView = (world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainView) rootView.findViewById(id);
            if (covidSectionMainView == null) {
                break missingId;
            }
            id = R.id.covidSectionOtherView;
            world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionOtherView covidSectionOtherView = (world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionOtherView) rootView.findViewById(id);
            if (covidSectionOtherView == null) {
                break missingId;
            }
            id = R.id.covidSectionSourceView;
            world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionSourceView covidSectionSourceView = (world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionSourceView) rootView.findViewById(id);
            if (covidSectionSourceView == null) {
                break missingId;
            }
            id = R.id.exploreReportView;
            world.skratch.app.scenes.explore.details.container.view.ExploreReportView exploreReportView = (world.skratch.app.scenes.explore.details.container.view.ExploreReportView) rootView.findViewById(id);
            if (exploreReportView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            // The constructor receives the cast FrameLayout root and the nested binding, not the
            // raw error view.
            return new FragmentExploreHealthCovidBinding((FrameLayout) rootView, connectionErrorLayoutBinding, covidEmptyView, covidSectionDisclaimerView, covidSectionMainView, covidSectionOtherView, covidSectionSourceView, exploreReportView, progressBar, scrollView);
        }
        // Runs only after a break; turning the numeric id into its resource name makes the
        // exception identify the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
