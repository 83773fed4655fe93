/*
 * Holds typed references to the views of a screen whose root is a FrameLayout: a nested
 * error-header binding, five COVID section views (empty, disclaimer, main, other, source), a
 * report view, a progress bar and a scroll view. Nothing is looked up here. The caller must
 * already have found each view and passes it to the constructor, which copies it into a public
 * final field. getRoot returns the root, so the object can be used wherever a ViewBinding is
 * expected.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.explore.details.container.view.ExploreReportView;
import world.skratch.app.scenes.explore.details.health.covid.view.CovidEmptyView;
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionDisclaimerView;
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainView;
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionOtherView;
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionSourceView;

public final class CovidDetailsBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * A binding rather than a View, so the header's own child views are reached through its
     * fields.
     */
    public final WebErrorBinding header;

    public final CovidEmptyView empty;

    public final CovidSectionDisclaimerView disclaimer;

    public final CovidSectionMainView main;

    public final CovidSectionOtherView other;

    public final CovidSectionSourceView source;

    public final ExploreReportView report;

    public final ProgressBar progress;

    public final ScrollView scrollView;

    /**
     * Every parameter has a distinct type, so passing two arguments in the wrong order fails to
     * compile instead of silently mixing up fields.
     */
    public CovidDetailsBinding(
            FrameLayout rootView,
            WebErrorBinding header,
            CovidEmptyView empty,
            CovidSectionDisclaimerView disclaimer,
            CovidSectionMainView main,
            CovidSectionOtherView other,
            CovidSectionSourceView source,
            ExploreReportView report,
            ProgressBar progress,
            ScrollView scrollView
    ) {
        this.rootView = rootView;
        this.header = header;
        this.empty = empty;
        this.disclaimer = disclaimer;
        this.main = main;
        this.other = other;
        this.source = source;
        this.report = report;
        this.progress = progress;
        this.scrollView = scrollView;
    }

    /**
     * Returns the FrameLayout stored as rootView with its type widened to View, so a caller needs
     * a cast to use FrameLayout methods.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
