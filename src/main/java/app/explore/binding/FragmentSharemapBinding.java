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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentSharemapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgFacebook;
    @NonNull
    public final ImageView imgInstagram;
    @NonNull
    public final ImageView imgMapPic;
    @NonNull
    public final ImageView imgOther;
    @NonNull
    public final ImageView imgSettings;
    @NonNull
    public final ImageView imgTick;
    @NonNull
    public final ImageView imgTwitter;
    @NonNull
    public final ImageView imgWhatsapp;
    @NonNull
    public final LinearLayout layoutSettings;
    @NonNull
    public final ProgressBar progressBar;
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

    public FragmentSharemapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose, @NonNull ImageView imgFacebook, @NonNull ImageView imgInstagram, @NonNull ImageView imgMapPic, @NonNull ImageView imgOther, @NonNull ImageView imgSettings, @NonNull ImageView imgTick, @NonNull ImageView imgTwitter, @NonNull ImageView imgWhatsapp, @NonNull LinearLayout layoutSettings, @NonNull ProgressBar progressBar, @NonNull LinearLayout shareLayout, @NonNull SwitchCompat switchPublic, @NonNull TextView tvCopy, @NonNull TextView tvCountriesNum, @NonNull TextView tvLink, @NonNull TextView tvSMCountries) {
        this.rootView = rootView;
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
        this.shareLayout = shareLayout;
        this.switchPublic = switchPublic;
        this.tvCopy = tvCopy;
        this.tvCountriesNum = tvCountriesNum;
        this.tvLink = tvLink;
        this.tvSMCountries = tvSMCountries;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharemapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_sharemap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSharemapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = (ImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.imgFacebook;
            ImageView imgFacebook = (ImageView) rootView.findViewById(id);
            if (imgFacebook == null) {
                break missingId;
            }
            id = R.id.imgInstagram;
            ImageView imgInstagram = (ImageView) rootView.findViewById(id);
            if (imgInstagram == null) {
                break missingId;
            }
            id = R.id.imgMapPic;
            ImageView imgMapPic = (ImageView) rootView.findViewById(id);
            if (imgMapPic == null) {
                break missingId;
            }
            id = R.id.imgOther;
            ImageView imgOther = (ImageView) rootView.findViewById(id);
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
            ImageView imgTwitter = (ImageView) rootView.findViewById(id);
            if (imgTwitter == null) {
                break missingId;
            }
            id = R.id.imgWhatsapp;
            ImageView imgWhatsapp = (ImageView) rootView.findViewById(id);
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
            return new FragmentSharemapBinding((ConstraintLayout) rootView, imgClose, imgFacebook, imgInstagram, imgMapPic, imgOther, imgSettings, imgTick, imgTwitter, imgWhatsapp, layoutSettings, progressBar, shareLayout, switchPublic, tvCopy, tvCountriesNum, tvLink, tvSMCountries);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
