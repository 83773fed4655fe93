/*
 * Holds typed references to a FrameLayout-rooted key-information screen. It covers a nested
 * error-header binding and six section views: cities, communication, languages, national days,
 * plug types and religions. It also holds a report view, a progress bar and a nested scroll view.
 * Nothing is looked up here; the constructor copies views found elsewhere into public final
 * fields. getRoot returns the root FrameLayout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.explore.details.container.view.ExploreReportView;
import world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionLanguagesView;
import world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionReligionsView;
import world.skratch.app.scenes.explore.details.keyinfo.view.cities.ExploreKeyInfoSectionCitiesView;
import world.skratch.app.scenes.explore.details.keyinfo.view.communication.ExploreKeyInfoSectionCommunicationView;
import world.skratch.app.scenes.explore.details.keyinfo.view.nationalday.ExploreKeyInfoSectionNationalDaysView;
import world.skratch.app.scenes.explore.details.keyinfo.view.plugtypes.ExploreKeyInfoSectionPlugsView;

public final class ExploreKeyInfoBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * A WebErrorBinding rather than a View; its children are reached through its own fields.
     */
    public final WebErrorBinding header;

    public final ExploreKeyInfoSectionCitiesView cities;

    public final ExploreKeyInfoSectionCommunicationView communication;

    public final ExploreKeyInfoSectionLanguagesView languages;

    public final ExploreKeyInfoSectionNationalDaysView nationalDays;

    public final ExploreKeyInfoSectionPlugsView plugs;

    public final ExploreKeyInfoSectionReligionsView religions;

    public final ExploreReportView report;

    public final ProgressBar progress;

    public final NestedScrollView scrollView;

    /**
     * All eleven parameters have distinct types, so swapping two arguments is a compile error
     * rather than a silent mix-up of sections.
     */
    public ExploreKeyInfoBinding(
            FrameLayout rootView,
            WebErrorBinding header,
            ExploreKeyInfoSectionCitiesView cities,
            ExploreKeyInfoSectionCommunicationView communication,
            ExploreKeyInfoSectionLanguagesView languages,
            ExploreKeyInfoSectionNationalDaysView nationalDays,
            ExploreKeyInfoSectionPlugsView plugs,
            ExploreKeyInfoSectionReligionsView religions,
            ExploreReportView report,
            ProgressBar progress,
            NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.header = header;
        this.cities = cities;
        this.communication = communication;
        this.languages = languages;
        this.nationalDays = nationalDays;
        this.plugs = plugs;
        this.religions = religions;
        this.report = report;
        this.progress = progress;
        this.scrollView = scrollView;
    }

    /**
     * Returns the FrameLayout root, widened to View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
