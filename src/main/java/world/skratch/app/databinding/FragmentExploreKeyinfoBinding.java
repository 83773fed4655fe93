/*
 * Binds the fragment_explore_keyinfo layout, whose FrameLayout root holds a connection error
 * include, six key-info section views, a report view, a ProgressBar and a NestedScrollView. Either
 * inflate overload inflates the layout and calls bind. bind resolves ten ids in a fixed sequence
 * inside a labelled block and builds the binding only if every lookup succeeds. The error include
 * becomes a nested WebErrorBinding, while the others are stored as typed views. A failed lookup
 * ends in a NullPointerException whose message carries the resource name of the first missing id.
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

/**
 * Every public field is final and set once, so a binding describes exactly the tree it was bound
 * to; rebinding needs a new instance.
 */
public final class FragmentExploreKeyinfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Holds the nested binding of the include rather than the include's view.
     */
    @NonNull
    public final WebErrorBinding connectionErrorLayout;
    @NonNull
    public final world.skratch.app.scenes.explore.details.keyinfo.view.cities.ExploreKeyInfoSectionCitiesView exploreKeyInfoCitiesView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.keyinfo.view.communication.ExploreKeyInfoSectionCommunicationView exploreKeyInfoCommunicationView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionLanguagesView exploreKeyInfoLanguagesView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.keyinfo.view.nationalday.ExploreKeyInfoSectionNationalDaysView exploreKeyInfoNationalDaysView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.keyinfo.view.plugtypes.ExploreKeyInfoSectionPlugsView exploreKeyInfoPlugsView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionReligionsView exploreKeyInfoReligionsView;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.ExploreReportView exploreReportView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Stores the ten references plus the root without validation; only bind ensures none of them
     * is null.
     */
    public FragmentExploreKeyinfoBinding(@NonNull FrameLayout rootView, @NonNull WebErrorBinding connectionErrorLayout, @NonNull world.skratch.app.scenes.explore.details.keyinfo.view.cities.ExploreKeyInfoSectionCitiesView exploreKeyInfoCitiesView, @NonNull world.skratch.app.scenes.explore.details.keyinfo.view.communication.ExploreKeyInfoSectionCommunicationView exploreKeyInfoCommunicationView, @NonNull world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionLanguagesView exploreKeyInfoLanguagesView, @NonNull world.skratch.app.scenes.explore.details.keyinfo.view.nationalday.ExploreKeyInfoSectionNationalDaysView exploreKeyInfoNationalDaysView, @NonNull world.skratch.app.scenes.explore.details.keyinfo.view.plugtypes.ExploreKeyInfoSectionPlugsView exploreKeyInfoPlugsView, @NonNull world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionReligionsView exploreKeyInfoReligionsView, @NonNull world.skratch.app.scenes.explore.details.container.view.ExploreReportView exploreReportView, @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.connectionErrorLayout = connectionErrorLayout;
        this.exploreKeyInfoCitiesView = exploreKeyInfoCitiesView;
        this.exploreKeyInfoCommunicationView = exploreKeyInfoCommunicationView;
        this.exploreKeyInfoLanguagesView = exploreKeyInfoLanguagesView;
        this.exploreKeyInfoNationalDaysView = exploreKeyInfoNationalDaysView;
        this.exploreKeyInfoPlugsView = exploreKeyInfoPlugsView;
        this.exploreKeyInfoReligionsView = exploreKeyInfoReligionsView;
        this.exploreReportView = exploreReportView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    /**
     * Returns the FrameLayout type instead of View, so call sites need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates without a parent and leaves the root detached.
     */
    @NonNull
    public static FragmentExploreKeyinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExploreKeyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params at this point; attachToParent is carried out by the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_keyinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the root after any attachment, so a layout lacking an id throws even when the
        // root is already in parent.
        return bind(root);
    }

    /**
     * Accepts any View, but the root must be a FrameLayout for the final cast, and each id must
     * map to a view of its field's class. Otherwise ClassCastException arises rather than the
     * missing-id exception.
     */
    @NonNull
    public static FragmentExploreKeyinfoBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; it is set before each findViewById, so it names
        // the view whose absence caused the break.
        int id;
        // Leaving this block by break is the only way to reach the throw; a full pass returns from
        // inside.
        missingId: {
            id = R.id.connectionErrorLayout;
            View connectionErrorLayout = rootView.findViewById(id);
            if (connectionErrorLayout == null) {
                break missingId;
            }
            // Wrapping happens before id moves on, so any exception from WebErrorBinding.bind
            // surfaces here rather than as the missing-id error.
            WebErrorBinding connectionErrorLayoutBinding = WebErrorBinding.bind(connectionErrorLayout);
            id = R.id.exploreKeyInfoCitiesView;
            world.skratch.app.scenes.explore.details.keyinfo.view.cities.ExploreKeyInfoSectionCitiesView exploreKeyInfoCitiesView = (world.skratch.app.scenes.explore.details.keyinfo.view.cities.ExploreKeyInfoSectionCitiesView) rootView.findViewById(id);
            if (exploreKeyInfoCitiesView == null) {
                break missingId;
            }
            id = R.id.exploreKeyInfoCommunicationView;
            world.skratch.app.scenes.explore.details.keyinfo.view.communication.ExploreKeyInfoSectionCommunicationView exploreKeyInfoCommunicationView = (world.skratch.app.scenes.explore.details.keyinfo.view.communication.ExploreKeyInfoSectionCommunicationView) rootView.findViewById(id);
            if (exploreKeyInfoCommunicationView == null) {
                break missingId;
            }
            id = R.id.exploreKeyInfoLanguagesView;
            world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionLanguagesView exploreKeyInfoLanguagesView = (world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionLanguagesView) rootView.findViewById(id);
            if (exploreKeyInfoLanguagesView == null) {
                break missingId;
            }
            // Worked order: if cities, communication and languages are found but the national days
            // view is absent, id holds R.id.exploreKeyInfoNationalDaysView at the break. Plugs,
            // religions, report, progress and scroll are then never looked up.
            id = R.id.exploreKeyInfoNationalDaysView;
            world.skratch.app.scenes.explore.details.keyinfo.view.nationalday.ExploreKeyInfoSectionNationalDaysView exploreKeyInfoNationalDaysView = (world.skratch.app.scenes.explore.details.keyinfo.view.nationalday.ExploreKeyInfoSectionNationalDaysView) rootView.findViewById(id);
            if (exploreKeyInfoNationalDaysView == null) {
                break missingId;
            }
            id = R.id.exploreKeyInfoPlugsView;
            world.skratch.app.scenes.explore.details.keyinfo.view.plugtypes.ExploreKeyInfoSectionPlugsView exploreKeyInfoPlugsView = (world.skratch.app.scenes.explore.details.keyinfo.view.plugtypes.ExploreKeyInfoSectionPlugsView) rootView.findViewById(id);
            if (exploreKeyInfoPlugsView == null) {
                break missingId;
            }
            id = R.id.exploreKeyInfoReligionsView;
            world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionReligionsView exploreKeyInfoReligionsView = (world.skratch.app.scenes.explore.details.keyinfo.view.ExploreKeyInfoSectionReligionsView) rootView.findViewById(id);
            if (exploreKeyInfoReligionsView == null) {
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
            // Reached only when all ten lookups returned non-null; the root is cast once here.
            return new FragmentExploreKeyinfoBinding((FrameLayout) rootView, connectionErrorLayoutBinding, exploreKeyInfoCitiesView, exploreKeyInfoCommunicationView, exploreKeyInfoLanguagesView, exploreKeyInfoNationalDaysView, exploreKeyInfoPlugsView, exploreKeyInfoReligionsView, exploreReportView, progressBar, scrollView);
        }
        // getResourceName converts the integer id to its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
