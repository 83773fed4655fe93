/*
 * Holds the views of a zoomable image screen rooted in a ConstraintLayout: a TouchImageView, back
 * and close buttons, two icons, a button row, a title, and an inner frame and layout; getRoot
 * returns the root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ortiz.touchview.TouchImageView;

import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppIconButton;

public final class ZoomViewBinding implements ViewBinding {
    public final AppIconButton backIconButton;
    public final AppCompatImageView leftIcon;
    public final LinearLayout buttonsLayout;
    public final AppCloseButton closeButton;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frame;
    public final AppCompatImageView rightIcon;
    public final ConstraintLayout rootLayout;
    public final TouchImageView zoomImage;
    public final TextView titleText;

    public ZoomViewBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppIconButton appIconButton, AppCompatImageView appCompatImageView, AppCloseButton appCloseButton, TouchImageView touchImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootLayout = constraintLayout;
        this.frame = frameLayout;
        this.backIconButton = appIconButton;
        // leftIcon and rightIcon are the first and second AppCompatImageView arguments, separated
        // by the close button and the TouchImageView.
        this.leftIcon = appCompatImageView;
        this.closeButton = appCloseButton;
        this.zoomImage = touchImageView;
        this.rightIcon = appCompatImageView2;
        this.buttonsLayout = linearLayout;
        // contentLayout is the second ConstraintLayout argument, coming after the LinearLayout row
        // of buttons; the first is the root.
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
