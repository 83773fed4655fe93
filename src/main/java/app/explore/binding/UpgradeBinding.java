/*
 * Keeps the views of an upgrade panel under a ConstraintLayout root: an image, a title, a
 * container and an UpgradeOptionalView, all supplied by the caller.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.misc.upgrade.UpgradeOptionalView;

public final class UpgradeBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final UpgradeOptionalView upgradeView;
    /**
     * Two FrameLayout arguments come right after root, and the ConstraintLayout container comes
     * later, so calls must follow this exact order. root and container share a type, so swapping
     * them would compile.
     */
    public UpgradeBinding(final ConstraintLayout root, final FrameLayout frame, final FrameLayout frameLayout, final ImageView imageView, final ConstraintLayout container, final TextView titleView, final UpgradeOptionalView upgradeView) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
        this.upgradeView = upgradeView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
