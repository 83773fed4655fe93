/*
 * Holds the views of a sign-up screen rooted in a ConstraintLayout: a back button, a
 * NonSwipeViewPager, an agreement text view, four labels and a divider; getRoot returns the outer
 * layout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.SignUpAgreeTextView;
import world.skratch.app.scenes.view.button.AppRoundedBackButton;
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

public final class SignUpBinding implements ViewBinding {
    public final AppRoundedBackButton backButton;
    public final SignUpAgreeTextView agreeText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView thirdLabel;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView fourthLabel;
    public final NonSwipeViewPager pager;

    public SignUpBinding(ConstraintLayout constraintLayout, AppRoundedBackButton appRoundedBackButton, TextView textView, TextView textView2, ConstraintLayout constraintLayout2, NonSwipeViewPager nonSwipeViewPager, SignUpAgreeTextView signUpAgreeTextView, TextView textView3, TextView textView4, View view) {
        this.rootLayout = constraintLayout;
        this.backButton = appRoundedBackButton;
        // firstLabel and secondLabel are the two TextViews right after the back button, while
        // thirdLabel and fourthLabel come after the SignUpAgreeTextView, so label numbering
        // follows argument order.
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.contentLayout = constraintLayout2;
        this.pager = nonSwipeViewPager;
        this.agreeText = signUpAgreeTextView;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        // dividerView is the final argument and is typed as a plain View.
        this.dividerView = view;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
