/*
 * Binds the fragment_scanmap layout: a ConstraintLayout root containing a ScanMapButton, back,
 * skip and secondary buttons, a logo, two animation views, a content layout and seven message or
 * count labels. inflate creates the tree and bind looks up all fifteen children by ID in
 * constructor order, stopping at the first missing one. The two animation views are held only as
 * plain View, so using any type-specific API requires a cast at the call site.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import world.skratch.app.scenes.signuponboarding.scanmap.view.ScanMapButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentScanmapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ScanMapButton btnAction;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnSecondaryAction;
    @NonNull
    public final TextView btnSkip;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final View lottieAnimationConfetti;
    @NonNull
    public final View lottieAnimationFlags;
    @NonNull
    public final TextView tvCountryCount;
    @NonNull
    public final TextView tvCountryDetectedMessage;
    @NonNull
    public final TextView tvCreateMap;
    @NonNull
    public final TextView tvLocationMessage;
    @NonNull
    public final TextView tvMoveMapMessage;
    @NonNull
    public final TextView tvStartTravelMessage;
    @NonNull
    public final TextView tvWhoops;

    public FragmentScanmapBinding(@NonNull ConstraintLayout rootView, @NonNull ScanMapButton btnAction, @NonNull ImageView btnBack, @NonNull TextView btnSecondaryAction, @NonNull TextView btnSkip, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imgLogo, @NonNull View lottieAnimationConfetti, @NonNull View lottieAnimationFlags, @NonNull TextView tvCountryCount, @NonNull TextView tvCountryDetectedMessage, @NonNull TextView tvCreateMap, @NonNull TextView tvLocationMessage, @NonNull TextView tvMoveMapMessage, @NonNull TextView tvStartTravelMessage, @NonNull TextView tvWhoops) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnBack = btnBack;
        this.btnSecondaryAction = btnSecondaryAction;
        this.btnSkip = btnSkip;
        this.contentLayout = contentLayout;
        this.imgLogo = imgLogo;
        this.lottieAnimationConfetti = lottieAnimationConfetti;
        this.lottieAnimationFlags = lottieAnimationFlags;
        this.tvCountryCount = tvCountryCount;
        this.tvCountryDetectedMessage = tvCountryDetectedMessage;
        this.tvCreateMap = tvCreateMap;
        this.tvLocationMessage = tvLocationMessage;
        this.tvMoveMapMessage = tvMoveMapMessage;
        this.tvStartTravelMessage = tvStartTravelMessage;
        this.tvWhoops = tvWhoops;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually afterwards; attachToParent with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_scanmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanmapBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the exception message names the first view
        // not found.
        int id;
        // The fifteen lookups below share one exit: any null jumps straight to the exception, and
        // the remaining IDs are never checked.
        missingId: {
            id = R.id.btnAction;
            ScanMapButton btnAction = (ScanMapButton) rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btnBack;
            ImageView btnBack = (ImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnSecondaryAction;
            TextView btnSecondaryAction = (TextView) rootView.findViewById(id);
            if (btnSecondaryAction == null) {
                break missingId;
            }
            id = R.id.btnSkip;
            TextView btnSkip = (TextView) rootView.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.imgLogo;
            ImageView imgLogo = (ImageView) rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }
            id = R.id.lottieAnimationConfetti;
            // No cast here, so this lookup can fail only by returning null, never with
            // ClassCastException.
            View lottieAnimationConfetti = rootView.findViewById(id);
            if (lottieAnimationConfetti == null) {
                break missingId;
            }
            id = R.id.lottieAnimationFlags;
            // Same uncast lookup as the confetti view; only absence stops the bind.
            View lottieAnimationFlags = rootView.findViewById(id);
            if (lottieAnimationFlags == null) {
                break missingId;
            }
            id = R.id.tvCountryCount;
            TextView tvCountryCount = (TextView) rootView.findViewById(id);
            if (tvCountryCount == null) {
                break missingId;
            }
            id = R.id.tvCountryDetectedMessage;
            TextView tvCountryDetectedMessage = (TextView) rootView.findViewById(id);
            if (tvCountryDetectedMessage == null) {
                break missingId;
            }
            id = R.id.tvCreateMap;
            TextView tvCreateMap = (TextView) rootView.findViewById(id);
            if (tvCreateMap == null) {
                break missingId;
            }
            id = R.id.tvLocationMessage;
            TextView tvLocationMessage = (TextView) rootView.findViewById(id);
            if (tvLocationMessage == null) {
                break missingId;
            }
            id = R.id.tvMoveMapMessage;
            TextView tvMoveMapMessage = (TextView) rootView.findViewById(id);
            if (tvMoveMapMessage == null) {
                break missingId;
            }
            id = R.id.tvStartTravelMessage;
            TextView tvStartTravelMessage = (TextView) rootView.findViewById(id);
            if (tvStartTravelMessage == null) {
                break missingId;
            }
            id = R.id.tvWhoops;
            TextView tvWhoops = (TextView) rootView.findViewById(id);
            if (tvWhoops == null) {
                break missingId;
            }
            // Reached only after all fifteen lookups succeed; the root must be a ConstraintLayout
            // or the cast throws.
            return new FragmentScanmapBinding((ConstraintLayout) rootView, btnAction, btnBack, btnSecondaryAction, btnSkip, contentLayout, imgLogo, lottieAnimationConfetti, lottieAnimationFlags, tvCountryCount, tvCountryDetectedMessage, tvCreateMap, tvLocationMessage, tvMoveMapMessage, tvStartTravelMessage, tvWhoops);
        }
        // For example, if the first fourteen views exist and tvWhoops is missing, id is
        // R.id.tvWhoops and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
