/*
 * Binds the fragment_settings_profile layout, whose root is a LinearLayout, to final fields for
 * its back and done buttons, two name inputs with dividers, profile and status images, a username
 * progress bar and several text views. inflate creates the view tree and hands it to bind. bind
 * resolves fifteen children by id in a fixed order and passes them, plus the root, to the
 * constructor. A lookup that returns null ends binding with a NullPointerException naming that id,
 * so an instance exists only when every child was found.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.button.LoadableButton;

public final class FragmentSettingsProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView btnBack;
    @NonNull
    public final LoadableButton btnDone;
    @NonNull
    public final View dividerName;
    @NonNull
    public final View dividerUserName;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ConstraintLayout headerLayoutSP;
    @NonNull
    public final AppCompatImageView imgAdd;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final AppCompatImageView imgTick;
    @NonNull
    public final FrameLayout layoutProgressSP;
    @NonNull
    public final ProgressBar progressBarUsername;
    /**
     * Not looked up by id: bind passes the root view itself here, so rootLayout and getRoot()
     * return the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNameSP;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvUsernameError;

    /**
     * Assigns the given views without checking them. bind is the path that ensures they all come
     * from one inflated tree and that rootView and rootLayout are the same view.
     */
    public FragmentSettingsProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull LoadableButton btnDone, @NonNull View dividerName, @NonNull View dividerUserName, @NonNull EditText etName, @NonNull EditText etUsername, @NonNull ConstraintLayout headerLayoutSP, @NonNull AppCompatImageView imgAdd, @NonNull ImageView imgProfile, @NonNull AppCompatImageView imgTick, @NonNull FrameLayout layoutProgressSP, @NonNull ProgressBar progressBarUsername, @NonNull LinearLayout rootLayout, @NonNull TextView tvNameSP, @NonNull TextView tvUsername, @NonNull TextView tvUsernameError) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.dividerName = dividerName;
        this.dividerUserName = dividerUserName;
        this.etName = etName;
        this.etUsername = etUsername;
        this.headerLayoutSP = headerLayoutSP;
        this.imgAdd = imgAdd;
        this.imgProfile = imgProfile;
        this.imgTick = imgTick;
        this.layoutProgressSP = layoutProgressSP;
        this.progressBarUsername = progressBarUsername;
        this.rootLayout = rootLayout;
        this.tvNameSP = tvNameSP;
        this.tvUsername = tvUsername;
        this.tvUsernameError = tvUsernameError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params for the
        // root. The explicit addView then attaches only when requested, so a true flag with a null
        // parent fails on that call.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_settings_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block leaves
        // id on the view that was not found. The casts assume the layout declares each id with the
        // matching widget type; for example, btn_done must be a LoadableButton, or a
        // ClassCastException is thrown instead of the missing-view error.
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_done;
            LoadableButton btnDone = (LoadableButton) rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.dividerName;
            View dividerName = rootView.findViewById(id);
            if (dividerName == null) {
                break missingId;
            }
            id = R.id.dividerUserName;
            View dividerUserName = rootView.findViewById(id);
            if (dividerUserName == null) {
                break missingId;
            }
            id = R.id.et_name;
            EditText etName = (EditText) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.et_username;
            EditText etUsername = (EditText) rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }
            id = R.id.headerLayoutSP;
            ConstraintLayout headerLayoutSP = (ConstraintLayout) rootView.findViewById(id);
            if (headerLayoutSP == null) {
                break missingId;
            }
            id = R.id.img_add;
            AppCompatImageView imgAdd = (AppCompatImageView) rootView.findViewById(id);
            if (imgAdd == null) {
                break missingId;
            }
            id = R.id.img_profile;
            ImageView imgProfile = (ImageView) rootView.findViewById(id);
            if (imgProfile == null) {
                break missingId;
            }
            id = R.id.imgTick;
            AppCompatImageView imgTick = (AppCompatImageView) rootView.findViewById(id);
            if (imgTick == null) {
                break missingId;
            }
            id = R.id.layoutProgressSP;
            FrameLayout layoutProgressSP = (FrameLayout) rootView.findViewById(id);
            if (layoutProgressSP == null) {
                break missingId;
            }
            id = R.id.progress_bar_username;
            ProgressBar progressBarUsername = (ProgressBar) rootView.findViewById(id);
            if (progressBarUsername == null) {
                break missingId;
            }
            id = R.id.tvNameSP;
            TextView tvNameSP = (TextView) rootView.findViewById(id);
            if (tvNameSP == null) {
                break missingId;
            }
            id = R.id.tv_username;
            TextView tvUsername = (TextView) rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }
            id = R.id.tv_username_error;
            TextView tvUsernameError = (TextView) rootView.findViewById(id);
            if (tvUsernameError == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout twice, once for the binding root and once for
            // rootLayout. A layout whose root is another type fails here with ClassCastException,
            // even after all fifteen lookups succeeded.
            return new FragmentSettingsProfileBinding((LinearLayout) rootView, btnBack, btnDone, dividerName, dividerUserName, etName, etUsername, headerLayoutSP, imgAdd, imgProfile, imgTick, layoutProgressSP, progressBarUsername, (LinearLayout) rootView, tvNameSP, tvUsername, tvUsernameError);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if only tv_username_error is absent, the message names it, because it is
        // checked last and all earlier lookups passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
