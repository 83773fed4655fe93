package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.powerups.common.view.PowerUpHeaderRcView;
import world.skratch.app.scenes.powerups.common.view.PowerUpHeaderView;

/**
 * Keeps two FrameLayouts, frame and frameLayout, as distinct fields besides the FrameLayout root.
 */
public final class PowerUpHeaderBinding implements ViewBinding {
    public final FrameLayout frame;
    public final FrameLayout frameLayout;
    public final FrameLayout root;
    public final PowerUpHeaderRcView headerRecyclerView;
    public final PowerUpHeaderView headerView;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * containerLayout is accepted but not stored; frame and frameLayout are different arguments,
     * so swapping them swaps the fields.
     */
    public PowerUpHeaderBinding(final FrameLayout root, final FrameLayout containerLayout, final FrameLayout frame, final PowerUpHeaderRcView headerRecyclerView, final PowerUpHeaderView headerView, final ProgressBar progressBar, final FrameLayout frameLayout, final TextView subtitleView, final TextView titleView) {
        this.root = root;
        this.frame = frame;
        this.frameLayout = frameLayout;
        this.headerRecyclerView = headerRecyclerView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
