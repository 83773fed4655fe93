/*
 * Holds typed references to the views of a sign-in screen rooted in a LinearLayout. These include
 * back and close icons, a logo, an avatar, email and password inputs, two divider views, a
 * loadable submit button, a progress bar, a footer layout, and title and help texts. The
 * constructor copies views found elsewhere into public final fields, and getRoot returns the root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.button.LoadableButton;

public final class ExploreSignInBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatImageView backIcon;

    public final LoadableButton submitButton;

    /**
     * A plain View, with no widget behaviour of its own.
     */
    public final View firstDivider;

    public final View secondDivider;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final AppCompatImageView logo;

    public final ImageView avatar;

    public final AppCompatImageView closeIcon;

    public final ProgressBar progress;

    public final LinearLayout footer;

    public final TextView titleText;

    public final TextView helpText;

    /**
     * Several parameters share a type: two Views, two EditTexts, three TextViews and three
     * AppCompatImageViews counting backIcon, logo and closeIcon. The compiler cannot catch a swap
     * among these, so arguments must follow this exact order.
     */
    public ExploreSignInBinding(
            LinearLayout rootView,
            AppCompatImageView backIcon,
            LoadableButton submitButton,
            View firstDivider,
            View secondDivider,
            EditText emailInput,
            EditText passwordInput,
            ConstraintLayout container,
            AppCompatImageView logo,
            ImageView avatar,
            AppCompatImageView closeIcon,
            FrameLayout content,
            ProgressBar progress,
            LinearLayout footer,
            TextView textView,
            TextView titleText,
            TextView helpText
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.submitButton = submitButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        // emailInput and passwordInput are both EditTexts, so only the argument position decides
        // which is which.
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logo = logo;
        this.avatar = avatar;
        this.closeIcon = closeIcon;
        this.progress = progress;
        this.footer = footer;
        this.titleText = titleText;
        this.helpText = helpText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
