/*
 * View binding holder for a FrameLayout-rooted layout with an icon, several texts and an
 * AppHandlerView; the constructor assigns its arguments to named fields, and getRoot returns the
 * root frame.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppHandlerView;

public final class HandlerBinding implements ViewBinding {
    public final FrameLayout iconFrame;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView titleText;
    public final TextView actionText;
    public final FrameLayout rootFrame;

    public HandlerBinding(FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, AppHandlerView appHandlerView) {
        this.rootFrame = frameLayout;
        // titleText is the second argument, ahead of the icon views, while the three remaining
        // TextViews arrive after the ImageView in subtitle, footer, action order.
        this.titleText = textView;
        this.iconFrame = frameLayout2;
        this.iconImage = imageView;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.actionText = textView4;
    }

    @Override
    public View getRoot() {
        return this.rootFrame;
    }
}
