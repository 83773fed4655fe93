/*
 * Exposes the views of the fragment_signuplogin_credentials layout, rooted at a ConstraintLayout,
 * as final fields. These are a back button, two text buttons, a content container, a
 * NonSwipeViewPager for input pages, a SignUpAgreeTextView and status and title texts. inflate
 * builds the tree and calls bind. bind resolves eight children by id in a fixed order and builds
 * the holder only when all are found. Otherwise it throws a NullPointerException naming the first
 * id whose lookup returned null.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.button.AppRoundedBackButton;
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

public final class FragmentSignuploginCredentialsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppRoundedBackButton btnBack;
    @NonNull
    public final TextView btnLoginTypeSwitch;
    @NonNull
    public final TextView btnSecondaryAction;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Typed as NonSwipeViewPager, so bind casts the view with id inputViewPager to that class and
     * fails with ClassCastException if the layout declares another type.
     */
    @NonNull
    public final NonSwipeViewPager inputViewPager;
    @NonNull
    public final world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.SignUpAgreeTextView signUpAgreeTextView;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views without checks. bind is the path that ensures each one came from the same
     * inflated tree and matched its declared type.
     */
    public FragmentSignuploginCredentialsBinding(@NonNull ConstraintLayout rootView, @NonNull AppRoundedBackButton btnBack, @NonNull TextView btnLoginTypeSwitch, @NonNull TextView btnSecondaryAction, @NonNull ConstraintLayout contentLayout, @NonNull NonSwipeViewPager inputViewPager, @NonNull world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.SignUpAgreeTextView signUpAgreeTextView, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLoginTypeSwitch = btnLoginTypeSwitch;
        this.btnSecondaryAction = btnSecondaryAction;
        this.contentLayout = contentLayout;
        this.inputViewPager = inputViewPager;
        this.signUpAgreeTextView = signUpAgreeTextView;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignuploginCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignuploginCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false gives the root the parent's layout params without
        // attaching it. When the flag is true, addView attaches it and requires parent to be
        // non-null.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_signuplogin_credentials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignuploginCredentialsBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so a break leaves id on the failed lookup. The
        // order btnBack, btnLoginTypeSwitch, btnSecondaryAction, contentLayout, inputViewPager,
        // signUpAgreeTextView, tvStatus, tvTitle decides which id is reported when several are
        // absent.
        missingId: {
            id = R.id.btnBack;
            AppRoundedBackButton btnBack = (AppRoundedBackButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnLoginTypeSwitch;
            TextView btnLoginTypeSwitch = (TextView) rootView.findViewById(id);
            if (btnLoginTypeSwitch == null) {
                break missingId;
            }
            id = R.id.btnSecondaryAction;
            TextView btnSecondaryAction = (TextView) rootView.findViewById(id);
            if (btnSecondaryAction == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.inputViewPager;
            NonSwipeViewPager inputViewPager = (NonSwipeViewPager) rootView.findViewById(id);
            if (inputViewPager == null) {
                break missingId;
            }
            id = R.id.signUpAgreeTextView;
            // The cast uses the fully qualified SignUpAgreeTextView class; a view with this id of
            // any other type raises ClassCastException here.
            world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.SignUpAgreeTextView signUpAgreeTextView = (world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.SignUpAgreeTextView) rootView.findViewById(id);
            if (signUpAgreeTextView == null) {
                break missingId;
            }
            id = R.id.tvStatus;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only at this point, after all eight children
            // were found. A differently typed root fails here rather than in a lookup.
            return new FragmentSignuploginCredentialsBinding((ConstraintLayout) rootView, btnBack, btnLoginTypeSwitch, btnSecondaryAction, contentLayout, inputViewPager, signUpAgreeTextView, tvStatus, tvTitle);
        }
        // For example, if both tvStatus and tvTitle are absent, the message names tvStatus,
        // because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
