/*
 * Wraps the fragment_settings_pu layout, rooted at a LinearLayout, in final fields for a
 * PowerUpBundleButton, a bundle container, a progress bar, two PowerUpSettingsCard views, a nested
 * settings header and a bottom Space. inflate builds the tree and defers to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first id whose lookup
 * returns null. The header is the only child exposed through its own binding object rather than as
 * a view.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.explore.binding.SettingsHeaderBinding;
import world.skratch.app.R;

public final class FragmentSettingsPuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final world.skratch.app.scenes.powerups.settings.view.PowerUpBundleButton btnUnlockBundle;
    @NonNull
    public final LinearLayout layoutSPuBundleContainer;
    @NonNull
    public final ProgressBar progressBarSpu;
    @NonNull
    public final world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard puCardIxraNia;
    @NonNull
    public final world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard puCardTheme;
    /**
     * Holds a SettingsHeaderBinding built from the view with id settingsHeader, not that view
     * itself.
     */
    @NonNull
    public final SettingsHeaderBinding settingsHeader;
    @NonNull
    public final Space spaceSpuBottom;

    public FragmentSettingsPuBinding(@NonNull LinearLayout rootView, @NonNull world.skratch.app.scenes.powerups.settings.view.PowerUpBundleButton btnUnlockBundle, @NonNull LinearLayout layoutSPuBundleContainer, @NonNull ProgressBar progressBarSpu, @NonNull world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard puCardIxraNia, @NonNull world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard puCardTheme, @NonNull SettingsHeaderBinding settingsHeader, @NonNull Space spaceSpuBottom) {
        this.rootView = rootView;
        this.btnUnlockBundle = btnUnlockBundle;
        this.layoutSPuBundleContainer = layoutSPuBundleContainer;
        this.progressBarSpu = progressBarSpu;
        this.puCardIxraNia = puCardIxraNia;
        this.puCardTheme = puCardTheme;
        this.settingsHeader = settingsHeader;
        this.spaceSpuBottom = spaceSpuBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsPuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsPuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is not attached by the inflater; addView
        // attaches it only when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_settings_pu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsPuBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its id, so a break from this block leaves id pointing at the
        // child that was missing, and the code after the block reports it.
        missingId: {
            id = R.id.btnUnlockBundle;
            // The cast requires the layout to declare btnUnlockBundle as a PowerUpBundleButton; a
            // different widget type fails with ClassCastException rather than the missing-view
            // error.
            world.skratch.app.scenes.powerups.settings.view.PowerUpBundleButton btnUnlockBundle = (world.skratch.app.scenes.powerups.settings.view.PowerUpBundleButton) rootView.findViewById(id);
            if (btnUnlockBundle == null) {
                break missingId;
            }
            id = R.id.layoutSPuBundleContainer;
            LinearLayout layoutSPuBundleContainer = (LinearLayout) rootView.findViewById(id);
            if (layoutSPuBundleContainer == null) {
                break missingId;
            }
            id = R.id.progressBarSpu;
            ProgressBar progressBarSpu = (ProgressBar) rootView.findViewById(id);
            if (progressBarSpu == null) {
                break missingId;
            }
            id = R.id.puCardIxraNia;
            world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard puCardIxraNia = (world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard) rootView.findViewById(id);
            if (puCardIxraNia == null) {
                break missingId;
            }
            id = R.id.puCardTheme;
            world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard puCardTheme = (world.skratch.app.scenes.powerups.common.view.PowerUpSettingsCard) rootView.findViewById(id);
            if (puCardTheme == null) {
                break missingId;
            }
            id = R.id.settingsHeader;
            View settingsHeader = rootView.findViewById(id);
            if (settingsHeader == null) {
                break missingId;
            }
            // The header binding is built as soon as its view is found, before spaceSpuBottom is
            // checked. If that last lookup fails, the header binding is dropped and the error
            // names spaceSpuBottom.
            SettingsHeaderBinding settingsHeaderBinding = SettingsHeaderBinding.bind(settingsHeader);
            id = R.id.spaceSpuBottom;
            Space spaceSpuBottom = (Space) rootView.findViewById(id);
            if (spaceSpuBottom == null) {
                break missingId;
            }
            return new FragmentSettingsPuBinding((LinearLayout) rootView, btnUnlockBundle, layoutSPuBundleContainer, progressBarSpu, puCardIxraNia, puCardTheme, settingsHeaderBinding, spaceSpuBottom);
        }
        // The resource name of the failed id becomes part of the message. For example, a layout
        // missing puCardTheme but having the three earlier ids reports puCardTheme.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
