/*
 * Holds typed references to a FrameLayout-rooted transport screen: a nested error-header binding,
 * airport, driving and metro section views, a report view, a progress bar and a nested scroll
 * view. The constructor copies views found elsewhere into public final fields, and getRoot returns
 * the root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.explore.details.container.view.ExploreReportView;
import world.skratch.app.scenes.explore.details.transport.view.ExploreTransportSectionDrivingView;
import world.skratch.app.scenes.explore.details.transport.view.aiports.ExploreTransportSectionAirportsView;
import world.skratch.app.scenes.explore.details.transport.view.metro.ExploreTransportSectionMetroSystemsView;

public final class ExploreTransportBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * A WebErrorBinding rather than a View; its child views are reached through it.
     */
    public final WebErrorBinding header;

    public final ExploreTransportSectionAirportsView airports;

    public final ExploreTransportSectionDrivingView driving;

    public final ExploreTransportSectionMetroSystemsView metro;

    public final ExploreReportView report;

    public final ProgressBar progress;

    public final NestedScrollView scrollView;

    /**
     * Each parameter has a distinct type, so misordered arguments fail to compile instead of
     * mixing up sections.
     */
    public ExploreTransportBinding(
            FrameLayout rootView,
            WebErrorBinding header,
            ExploreTransportSectionAirportsView airports,
            ExploreTransportSectionDrivingView driving,
            ExploreTransportSectionMetroSystemsView metro,
            ExploreReportView report,
            ProgressBar progress,
            NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.header = header;
        this.airports = airports;
        this.driving = driving;
        this.metro = metro;
        this.report = report;
        this.progress = progress;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
