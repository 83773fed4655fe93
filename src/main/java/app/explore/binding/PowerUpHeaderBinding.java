/*
 * Inflates a layout with a FrameLayout root and binds seven views inside it: two containers, a
 * header list view, a header view, a progress bar and two text views. inflate only inflates and
 * optionally attaches, then hands the root to bind, which can also wrap a view inflated elsewhere.
 * Every field is non-null once construction succeeds, because bind builds the object only after
 * all seven lookups pass.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class PowerUpHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout layoutPuaActionContainer;
    @NonNull
    public final world.skratch.app.scenes.powerups.common.view.PowerUpHeaderRcView headerRecyclerView;
    @NonNull
    public final world.skratch.app.scenes.powerups.common.view.PowerUpHeaderView headerView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * titleView is bound to the view with ID tvPuAction and subtitleView to tvPuAdDismiss.
     * headerRecyclerView and headerView come from paRcHeader and paSettingsHeader.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public PowerUpHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerContainer, @NonNull FrameLayout layoutPuaActionContainer, @NonNull world.skratch.app.scenes.powerups.common.view.PowerUpHeaderRcView headerRecyclerView, @NonNull world.skratch.app.scenes.powerups.common.view.PowerUpHeaderView headerView, @NonNull ProgressBar progressBar, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.layoutPuaActionContainer = layoutPuaActionContainer;
        this.headerRecyclerView = headerRecyclerView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PowerUpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PowerUpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent create layout params while the
        // inflater returns the inflated view rather than the parent. The manual addView then needs
        // a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_pu_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowerUpHeaderBinding bind(@NonNull View rootView) {
        // id tracks the last ID tried, so once the block is left early it identifies the missing
        // view.
        int id;
        // Lookups run in declaration order and the first null breaks out, so only one missing view
        // is ever reported. If both paRcHeader and progressBarPuAd are absent, id ends at
        // paRcHeader and the later four checks never run.
        missingId: {
            id = R.id.headerContainer;
            FrameLayout headerContainer = (FrameLayout) rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.layoutPuaActionContainer;
            FrameLayout layoutPuaActionContainer = (FrameLayout) rootView.findViewById(id);
            if (layoutPuaActionContainer == null) {
                break missingId;
            }
            id = R.id.paRcHeader;
            // There is no cast here because the generic findViewById infers the custom view type
            // from the variable. A view of the wrong class still fails with ClassCastException at
            // the assignment.
            world.skratch.app.scenes.powerups.common.view.PowerUpHeaderRcView headerRecyclerView = rootView.findViewById(id);
            if (headerRecyclerView == null) {
                break missingId;
            }
            id = R.id.paSettingsHeader;
            world.skratch.app.scenes.powerups.common.view.PowerUpHeaderView headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.progressBarPuAd;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvPuAction;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tvPuAdDismiss;
            TextView subtitleView = (TextView) rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned views. rootView must be a FrameLayout
            // or this cast throws.
            return new PowerUpHeaderBinding((FrameLayout) rootView, headerContainer, layoutPuaActionContainer, headerRecyclerView, headerView, progressBar, titleView, subtitleView);
        }
        // getResourceName gives the full resource name for id, which becomes the text of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
