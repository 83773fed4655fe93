/*
 * Binds the fragment_settings_container layout, whose ConstraintLayout root contains a fragment
 * container, a close image, an inner settingsContainerRootLayout, a shake-tip label and an
 * upgradeOptionalView frame. inflate creates the tree and bind resolves the five children by ID
 * before constructing the binding. The first child that cannot be found causes a
 * NullPointerException that names its resource ID.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentSettingsContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ConstraintLayout settingsContainerRootLayout;
    @NonNull
    public final TextView tvShakeTip;
    @NonNull
    public final FrameLayout upgradeOptionalView;

    public FragmentSettingsContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgClose, @NonNull ConstraintLayout settingsContainerRootLayout, @NonNull TextView tvShakeTip, @NonNull FrameLayout upgradeOptionalView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.imgClose = imgClose;
        this.settingsContainerRootLayout = settingsContainerRootLayout;
        this.tvShakeTip = tvShakeTip;
        this.upgradeOptionalView = upgradeOptionalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params here; when attachToParent is true it must be
        // non-null for addView.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_settings_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsContainerBinding bind(@NonNull View rootView) {
        // Records each ID just before it is looked up, so a break leaves the missing one in id.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.imgClose;
            ImageView imgClose = (ImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.settingsContainerRootLayout;
            // The cast requires this ID to resolve to a ConstraintLayout; another type throws
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout settingsContainerRootLayout = (ConstraintLayout) rootView.findViewById(id);
            if (settingsContainerRootLayout == null) {
                break missingId;
            }
            id = R.id.tvShakeTip;
            TextView tvShakeTip = (TextView) rootView.findViewById(id);
            if (tvShakeTip == null) {
                break missingId;
            }
            id = R.id.upgradeOptionalView;
            FrameLayout upgradeOptionalView = (FrameLayout) rootView.findViewById(id);
            if (upgradeOptionalView == null) {
                break missingId;
            }
            // Built only when all five lookups succeed; the root itself must also be a
            // ConstraintLayout.
            return new FragmentSettingsContainerBinding((ConstraintLayout) rootView, fragmentContainer, imgClose, settingsContainerRootLayout, tvShakeTip, upgradeOptionalView);
        }
        // If fragmentContainer and imgClose are found but settingsContainerRootLayout is missing,
        // id is R.id.settingsContainerRootLayout, and its full resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
