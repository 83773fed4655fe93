/*
 * Groups two VisitedStateButtonWithText buttons, an image, a title, and primary and secondary text
 * under a FrameLayout root with an inner frame, all supplied by a caller that has already found
 * them.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButtonWithText;

public final class VisitedButtonsBinding implements ViewBinding {
    public final ImageView imageView;
    public final VisitedStateButtonWithText firstButton;
    public final TextView primaryTextView;
    public final VisitedStateButtonWithText secondButton;
    public final TextView secondaryTextView;
    public final FrameLayout frame;
    public final TextView titleView;
    public final FrameLayout root;
    /**
     * firstButton and secondButton share a type, as do titleView, primaryTextView and
     * secondaryTextView, and so do root and frame. Each must be passed in this order, or the
     * fields swap without a compile error.
     */
    public VisitedButtonsBinding(final FrameLayout root, final TextView titleView, final VisitedStateButtonWithText firstButton, final VisitedStateButtonWithText secondButton, final FrameLayout frame, final ImageView imageView, final TextView primaryTextView, final TextView secondaryTextView, final AppHandlerView handlerView) {
        this.root = root;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.primaryTextView = primaryTextView;
        this.secondButton = secondButton;
        this.secondaryTextView = secondaryTextView;
        this.frame = frame;
        this.titleView = titleView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
