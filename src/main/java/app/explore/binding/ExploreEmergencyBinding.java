package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.explore.details.container.view.ExploreReportView;
import world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencySectionPhoneNumbers;

/**
 * Binding for the emergency screen. The header is a nested web error binding, which likely renders
 * its own view through its own root.
 */
public final class ExploreEmergencyBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final WebErrorBinding header;

    public final ExploreEmergencySectionPhoneNumbers phoneNumbers;

    public final ExploreReportView report;

    public final ProgressBar progress;

    public final NestedScrollView scrollView;

    /**
     * All six arguments are stored unchanged, in the same order as the fields.
     */
    public ExploreEmergencyBinding(
            FrameLayout rootView,
            WebErrorBinding header,
            ExploreEmergencySectionPhoneNumbers phoneNumbers,
            ExploreReportView report,
            ProgressBar progress,
            NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.header = header;
        this.phoneNumbers = phoneNumbers;
        this.report = report;
        this.progress = progress;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
