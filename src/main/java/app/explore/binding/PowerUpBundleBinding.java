/*
 * Holds typed references to a power-up bundle screen rooted in a LinearLayout. These include a
 * bundle button, a FrameLayout container, a progress bar, two settings cards, a nested
 * SettingsHeaderBinding footer and a spacer. The constructor copies views found elsewhere into
 * public final fields, and getRoot returns the root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard;
import world.skratch.app.scenes.powerups.settings.view.PowerUpBundleButton;

public final class PowerUpBundleBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final PowerUpBundleButton bundleButton;

    public final FrameLayout container;

    public final ProgressBar progress;

    /**
     * leftCard and rightCard share the PowerUpSettingsCard type, so only the constructor argument
     * order decides which card lands in which field.
     */
    public final PowerUpSettingsCard leftCard;

    public final PowerUpSettingsCard rightCard;

    /**
     * A nested binding; the footer's own views are reached through it.
     */
    public final SettingsHeaderBinding footer;

    public final Space spacer;

    /**
     * The container field is filled from the FrameLayout argument named container, the fourth
     * parameter, not from the LinearLayout passed as container2.
     */
    public PowerUpBundleBinding(
            LinearLayout rootView,
            PowerUpBundleButton bundleButton,
            ConstraintLayout content,
            FrameLayout container,
            ProgressBar progress,
            PowerUpSettingsCard leftCard,
            PowerUpSettingsCard rightCard,
            SettingsHeaderBinding footer,
            LinearLayout container2,
            Space spacer
    ) {
        this.rootView = rootView;
        this.bundleButton = bundleButton;
        this.container = container;
        this.progress = progress;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.footer = footer;
        this.spacer = spacer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
