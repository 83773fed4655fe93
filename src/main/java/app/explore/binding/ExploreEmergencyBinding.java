/*
 * Turns the fragment_explore_emergency layout into an object with typed fields for its error
 * layout, phone-number section, report view, progress bar and scroll view. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates the layout,
 * optionally adds it to the parent, then hands the root to bind. bind looks up each required child
 * by ID in a fixed order. The first child that is absent stops the lookups and raises a
 * NullPointerException naming that ID. When all are found, it builds the binding around the root
 * cast to FrameLayout.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class ExploreEmergencyBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, and reachable only through getRoot, which returns it typed
     * as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebErrorBinding connectionErrorLayout;
    @NonNull
    public final world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencySectionPhoneNumbers phoneNumbers;
    @NonNull
    public final world.skratch.app.scenes.explore.details.container.view.ExploreReportView report;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollView;

    public ExploreEmergencyBinding(@NonNull FrameLayout rootView, @NonNull WebErrorBinding connectionErrorLayout, @NonNull world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencySectionPhoneNumbers phoneNumbers, @NonNull world.skratch.app.scenes.explore.details.container.view.ExploreReportView report, @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.connectionErrorLayout = connectionErrorLayout;
        this.phoneNumbers = phoneNumbers;
        this.report = report;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout is attached nowhere, and no parent is supplied when the
        // XML root's layout parameters are inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so LayoutInflater returns the layout's own
        // root rather than the parent. Attaching, when asked for, is done separately by addView.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_emergency, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreEmergencyBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a failed lookup the code past the
        // block knows which view was missing.
        int id;
        // The labeled block gives a single exit for every missing view: each break missingId skips
        // the return and lands on the throw below.
        missingId: {
            id = R.id.connection_error_layout;
            View connectionErrorLayout = rootView.findViewById(id);
            if (connectionErrorLayout == null) {
                break missingId;
            }
            // The error layout is an included layout, so its view is wrapped by
            // WebErrorBinding.bind instead of being stored as a plain View.
            WebErrorBinding connectionErrorLayoutBinding = WebErrorBinding.bind(connectionErrorLayout);
            id = R.id.explore_emergency_phone_numbers;
            // findViewById searches rootView and its descendants. The cast assumes the view with
            // this ID is of this type; otherwise a ClassCastException is raised.
            world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencySectionPhoneNumbers phoneNumbers = (world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencySectionPhoneNumbers) rootView.findViewById(id);
            if (phoneNumbers == null) {
                break missingId;
            }
            id = R.id.explore_report_view;
            world.skratch.app.scenes.explore.details.container.view.ExploreReportView report = (world.skratch.app.scenes.explore.details.container.view.ExploreReportView) rootView.findViewById(id);
            if (report == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed. The cast requires the inflated layout's
            // root to be a FrameLayout.
            return new ExploreEmergencyBinding((FrameLayout) rootView, connectionErrorLayoutBinding, phoneNumbers, report, progressBar, scrollView);
        }
        // getResourceName turns the failing numeric ID into its package:type/entry name. For
        // example, if scroll_view is absent, the message ends with a name of the form
        // ...:id/scroll_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
