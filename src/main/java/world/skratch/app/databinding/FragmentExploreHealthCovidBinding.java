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
    @NonNull
    public final WebErrorBinding connectionErrorLayout;
    @NonNull
    public final FrameLayout covidEmptyView;
    @NonNull
    public final FrameLayout covidSectionDisclaimerView;
    @NonNull
    public final FrameLayout covidSectionMainView;
    @NonNull
    public final FrameLayout covidSectionOtherView;
    @NonNull
    public final FrameLayout covidSectionSourceView;
    @NonNull
    public final FrameLayout exploreReportView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;

    public FragmentExploreHealthCovidBinding(@NonNull FrameLayout rootView, @NonNull WebErrorBinding connectionErrorLayout, @NonNull FrameLayout covidEmptyView, @NonNull FrameLayout covidSectionDisclaimerView, @NonNull FrameLayout covidSectionMainView, @NonNull FrameLayout covidSectionOtherView, @NonNull FrameLayout covidSectionSourceView, @NonNull FrameLayout exploreReportView, @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView) {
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
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_health_covid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExploreHealthCovidBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.connectionErrorLayout;
            View connectionErrorLayout = rootView.findViewById(id);
            if (connectionErrorLayout == null) {
                break missingId;
            }
            WebErrorBinding connectionErrorLayoutBinding = WebErrorBinding.bind(connectionErrorLayout);
            id = R.id.covidEmptyView;
            FrameLayout covidEmptyView = (FrameLayout) rootView.findViewById(id);
            if (covidEmptyView == null) {
                break missingId;
            }
            id = R.id.covidSectionDisclaimerView;
            FrameLayout covidSectionDisclaimerView = (FrameLayout) rootView.findViewById(id);
            if (covidSectionDisclaimerView == null) {
                break missingId;
            }
            id = R.id.covidSectionMainView;
            FrameLayout covidSectionMainView = (FrameLayout) rootView.findViewById(id);
            if (covidSectionMainView == null) {
                break missingId;
            }
            id = R.id.covidSectionOtherView;
            FrameLayout covidSectionOtherView = (FrameLayout) rootView.findViewById(id);
            if (covidSectionOtherView == null) {
                break missingId;
            }
            id = R.id.covidSectionSourceView;
            FrameLayout covidSectionSourceView = (FrameLayout) rootView.findViewById(id);
            if (covidSectionSourceView == null) {
                break missingId;
            }
            id = R.id.exploreReportView;
            FrameLayout exploreReportView = (FrameLayout) rootView.findViewById(id);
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
            return new FragmentExploreHealthCovidBinding((FrameLayout) rootView, connectionErrorLayoutBinding, covidEmptyView, covidSectionDisclaimerView, covidSectionMainView, covidSectionOtherView, covidSectionSourceView, exploreReportView, progressBar, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
