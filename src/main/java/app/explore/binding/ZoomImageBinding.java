package app.explore.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ortiz.touchview.TouchImageView;

/**
 * View binding for a zoomable image with an icon, info row and title, rooted in a
 * ConstraintLayout.
 */
public final class ZoomImageBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconImage;
    public final LinearLayout infoLayout;
    public final ConstraintLayout rootLayout;
    public final TouchImageView zoomImage;
    public final TextView titleText;

    /**
     * All six arguments are stored in the order given, with the zoomable image coming second,
     * after the icon.
     */
    public ZoomImageBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TouchImageView touchImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootLayout = constraintLayout;
        this.iconImage = appCompatImageView;
        this.zoomImage = touchImageView;
        this.infoLayout = linearLayout;
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
