/*
 * Holds typed references to a FrameLayout-rooted health screen: a nested error-header binding,
 * alcohol and tap-water section views, a report view, a progress bar and a nested scroll view. The
 * constructor copies views that were already found into public final fields, and getRoot returns
 * the root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.explore.details.container.view.ExploreReportView;
import world.skratch.app.scenes.explore.details.health.general.view.ExploreHealthSectionAlcoholView;
import world.skratch.app.scenes.explore.details.health.general.view.ExploreHealthSectionTapWaterView;

public final class ExploreHealthGeneralBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * A WebErrorBinding rather than a View, so its child views are reached through it.
     */
    public final WebErrorBinding header;

    public final ExploreHealthSectionAlcoholView alcohol;

    public final ExploreHealthSectionTapWaterView tapWater;

    public final ExploreReportView report;

    public final ProgressBar progress;

    public final NestedScrollView scrollView;

    /**
     * Each parameter has a distinct type, so misordered arguments fail to compile.
     */
    public ExploreHealthGeneralBinding(
            FrameLayout rootView,
            WebErrorBinding header,
            ExploreHealthSectionAlcoholView alcohol,
            ExploreHealthSectionTapWaterView tapWater,
            ExploreReportView report,
            ProgressBar progress,
            NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.header = header;
        this.alcohol = alcohol;
        this.tapWater = tapWater;
        this.report = report;
        this.progress = progress;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
