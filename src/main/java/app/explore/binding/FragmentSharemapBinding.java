package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.achievements.sharemap.view.LoadableRoundButton;

/**
 * Holds every view of fragment_sharemap, each found once by id in bind, so callers reach them as
 * fields without calling findViewById.
 */
public final class FragmentSharemapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LoadableRoundButton imgFacebook;
    @NonNull
    public final LoadableRoundButton imgInstagram;
    @NonNull
    public final ImageView imgMapPic;
    @NonNull
    public final LoadableRoundButton imgOther;
    @NonNull
    public final ImageView imgSettings;
    @NonNull
    public final ImageView imgTick;
    @NonNull
    public final LoadableRoundButton imgTwitter;
    @NonNull
    public final LoadableRoundButton imgWhatsapp;
    @NonNull
    public final LinearLayout layoutSettings;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout settingsContent;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final SwitchCompat switchPublic;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvCountriesNum;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvSMCountries;
    @NonNull
    public final TextView tvShareTitle;

    public FragmentSharemapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView imgClose, @NonNull LoadableRoundButton imgFacebook, @NonNull LoadableRoundButton imgInstagram, @NonNull ImageView imgMapPic, @NonNull LoadableRoundButton imgOther, @NonNull ImageView imgSettings, @NonNull ImageView imgTick, @NonNull LoadableRoundButton imgTwitter, @NonNull LoadableRoundButton imgWhatsapp, @NonNull LinearLayout layoutSettings, @NonNull ProgressBar progressBar, @NonNull LinearLayout settingsContent, @NonNull LinearLayout shareLayout, @NonNull SwitchCompat switchPublic, @NonNull TextView tvCopy, @NonNull TextView tvCountriesNum, @NonNull TextView tvLink, @NonNull TextView tvSMCountries, @NonNull TextView tvShareTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgClose = imgClose;
        this.imgFacebook = imgFacebook;
        this.imgInstagram = imgInstagram;
        this.imgMapPic = imgMapPic;
        this.imgOther = imgOther;
        this.imgSettings = imgSettings;
        this.imgTick = imgTick;
        this.imgTwitter = imgTwitter;
        this.imgWhatsapp = imgWhatsapp;
        this.layoutSettings = layoutSettings;
        this.progressBar = progressBar;
        this.settingsContent = settingsContent;
        this.shareLayout = shareLayout;
        this.switchPublic = switchPublic;
        this.tvCopy = tvCopy;
        this.tvCountriesNum = tvCountriesNum;
        this.tvLink = tvLink;
        this.tvSMCountries = tvSMCountries;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharemapBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the inflated root is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the root is added below only when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_sharemap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSharemapBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so that after a break the error names the first view found
        // absent.
        int id;
        // Views are checked in constructor order; any null breaks out past the return to the throw
        // below, so a binding never has a null field.
        missingId: {
            id = R.id.cardView;
            CardView cardView = (CardView) rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.imgClose;
            ImageView imgClose = (ImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.imgFacebook;
            // A view with this id but another class fails at this cast with ClassCastException
            // rather than at the null check.
            LoadableRoundButton imgFacebook = (LoadableRoundButton) rootView.findViewById(id);
            if (imgFacebook == null) {
                break missingId;
            }
            id = R.id.imgInstagram;
            LoadableRoundButton imgInstagram = (LoadableRoundButton) rootView.findViewById(id);
            if (imgInstagram == null) {
                break missingId;
            }
            id = R.id.imgMapPic;
            ImageView imgMapPic = (ImageView) rootView.findViewById(id);
            if (imgMapPic == null) {
                break missingId;
            }
            id = R.id.imgOther;
            LoadableRoundButton imgOther = (LoadableRoundButton) rootView.findViewById(id);
            if (imgOther == null) {
                break missingId;
            }
            id = R.id.imgSettings;
            ImageView imgSettings = (ImageView) rootView.findViewById(id);
            if (imgSettings == null) {
                break missingId;
            }
            id = R.id.imgTick;
            ImageView imgTick = (ImageView) rootView.findViewById(id);
            if (imgTick == null) {
                break missingId;
            }
            id = R.id.imgTwitter;
            LoadableRoundButton imgTwitter = (LoadableRoundButton) rootView.findViewById(id);
            if (imgTwitter == null) {
                break missingId;
            }
            id = R.id.imgWhatsapp;
            LoadableRoundButton imgWhatsapp = (LoadableRoundButton) rootView.findViewById(id);
            if (imgWhatsapp == null) {
                break missingId;
            }
            id = R.id.layoutSettings;
            LinearLayout layoutSettings = (LinearLayout) rootView.findViewById(id);
            if (layoutSettings == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.settingsContent;
            LinearLayout settingsContent = (LinearLayout) rootView.findViewById(id);
            if (settingsContent == null) {
                break missingId;
            }
            id = R.id.shareLayout;
            LinearLayout shareLayout = (LinearLayout) rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }
            id = R.id.switchPublic;
            SwitchCompat switchPublic = (SwitchCompat) rootView.findViewById(id);
            if (switchPublic == null) {
                break missingId;
            }
            id = R.id.tvCopy;
            TextView tvCopy = (TextView) rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }
            id = R.id.tvCountriesNum;
            TextView tvCountriesNum = (TextView) rootView.findViewById(id);
            if (tvCountriesNum == null) {
                break missingId;
            }
            id = R.id.tvLink;
            TextView tvLink = (TextView) rootView.findViewById(id);
            if (tvLink == null) {
                break missingId;
            }
            id = R.id.tvSMCountries;
            TextView tvSMCountries = (TextView) rootView.findViewById(id);
            if (tvSMCountries == null) {
                break missingId;
            }
            id = R.id.tvShareTitle;
            TextView tvShareTitle = (TextView) rootView.findViewById(id);
            if (tvShareTitle == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout, or this cast throws.
            return new FragmentSharemapBinding((ConstraintLayout) rootView, cardView, imgClose, imgFacebook, imgInstagram, imgMapPic, imgOther, imgSettings, imgTick, imgTwitter, imgWhatsapp, layoutSettings, progressBar, settingsContent, shareLayout, switchPublic, tvCopy, tvCountriesNum, tvLink, tvSMCountries, tvShareTitle);
        }
        // getResourceName gives the id's full name in the "package:type/entry" form, used only in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every view is required: a layout without any of them fails here at bind time, not later
        // at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
