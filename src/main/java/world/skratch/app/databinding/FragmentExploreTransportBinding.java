/*
 * Binds the fragment_explore_transport layout, whose FrameLayout root holds a connection error
 * include, airport, driving and metro system section views, a report view, a ProgressBar and a
 * NestedScrollView. inflate calls bind on the inflated root. bind looks up seven ids in order,
 * wraps the error include in a WebErrorBinding, and returns a binding only when every view exists.
 * The first absent id ends the sequence with a NullPointerException naming it.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import app.explore.binding.WebErrorBinding;
import world.skratch.app.R;

public final class FragmentExploreTransportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Nested binding made from the view with id connectionErrorLayout, not the view itself.
     */
    @NonNull
    public final WebErrorBinding connectionErrorLayout;
    /**
     * bind looks this up through R.id.etsAirportView, so that layout id, not the field name, is
     * what must exist in the layout.
     */
    @NonNull
    public final world.skratch.app.scenes.explore.details.transport.view.aiports.ExploreTransportSectionAirportsView etsAirportView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.transport.view.ExploreTransportSectionDrivingView etsDrivingView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.transport.view.metro.ExploreTransportSectionMetroSystemsView etsMetroSystemsView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.ExploreReportView exploreReportView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Direct construction skips the checks in bind and accepts whatever references it is given.
     */
    public FragmentExploreTransportBinding(@NonNull FrameLayout rootView, @NonNull WebErrorBinding connectionErrorLayout, @NonNull world.skratch.app.scenes.explore.details.transport.view.aiports.ExploreTransportSectionAirportsView etsAirportView, @NonNull world.skratch.app.scenes.explore.details.transport.view.ExploreTransportSectionDrivingView etsDrivingView, @NonNull world.skratch.app.scenes.explore.details.transport.view.metro.ExploreTransportSectionMetroSystemsView etsMetroSystemsView, @NonNull world.skratch.app.scenes.explore.details.container.view.ExploreReportView exploreReportView, @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.connectionErrorLayout = connectionErrorLayout;
        this.etsAirportView = etsAirportView;
        this.etsDrivingView = etsDrivingView;
        this.etsMetroSystemsView = etsMetroSystemsView;
        this.exploreReportView = exploreReportView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is inflated without container layout params and is not attached.
     */
    @NonNull
    public static FragmentExploreTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false during inflation; attachment, if requested, is the addView below and
        // needs a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_transport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout and each found view must be of its field's class; a class
     * mismatch throws ClassCastException, not the missing-id exception.
     */
    @NonNull
    public static FragmentExploreTransportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.connectionErrorLayout;
            View connectionErrorLayout = rootView.findViewById(id);
            if (connectionErrorLayout == null) {
                break missingId;
            }
            // The include is turned into its nested binding as soon as it is found, while id still
            // names connectionErrorLayout.
            WebErrorBinding connectionErrorLayoutBinding = WebErrorBinding.bind(connectionErrorLayout);
            id = R.id.etsAirportView;
            world.skratch.app.scenes.explore.details.transport.view.aiports.ExploreTransportSectionAirportsView etsAirportView = (world.skratch.app.scenes.explore.details.transport.view.aiports.ExploreTransportSectionAirportsView) rootView.findViewById(id);
            if (etsAirportView == null) {
                break missingId;
            }
            id = R.id.etsDrivingView;
            world.skratch.app.scenes.explore.details.transport.view.ExploreTransportSectionDrivingView etsDrivingView = (world.skratch.app.scenes.explore.details.transport.view.ExploreTransportSectionDrivingView) rootView.findViewById(id);
            if (etsDrivingView == null) {
                break missingId;
            }
            // Example: with the airport and driving views found but the metro view absent, id is
            // R.id.etsMetroSystemsView at the break, so the message names it and the remaining
            // three lookups are skipped.
            id = R.id.etsMetroSystemsView;
            world.skratch.app.scenes.explore.details.transport.view.metro.ExploreTransportSectionMetroSystemsView etsMetroSystemsView = (world.skratch.app.scenes.explore.details.transport.view.metro.ExploreTransportSectionMetroSystemsView) rootView.findViewById(id);
            if (etsMetroSystemsView == null) {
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
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeed.
            return new FragmentExploreTransportBinding((FrameLayout) rootView, connectionErrorLayoutBinding, etsAirportView, etsDrivingView, etsMetroSystemsView, exploreReportView, progressBar, scrollView);
        }
        // Runs only after a break; the resource name identifies which required view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
