/*
 * Holds the views of a FrameLayout-rooted screen built around a NonSwipeViewPager, with an action
 * button, a progress bar, two texts, a divider and an inner frame; getRoot returns the outer
 * frame.
 */
package app.explore.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

public final class PagerBinding implements ViewBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final FrameLayout frame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ProgressBar progressBar;
    public final NonSwipeViewPager pager;
    public final FrameLayout rootFrame;

    public PagerBinding(FrameLayout frameLayout, Button button, ConstraintLayout constraintLayout, ProgressBar progressBar2, FrameLayout frameLayout2, Space space, TextView textView, TextView textView2, View view, NonSwipeViewPager nonSwipeViewPager) {
        this.rootFrame = frameLayout;
        this.actionButton = button;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar2;
        // frame is the second FrameLayout argument and follows the ProgressBar; the first
        // FrameLayout argument is the root.
        this.frame = frameLayout2;
        // titleText and subtitleText take the two TextViews in that order, following the Space
        // argument.
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view;
        this.pager = nonSwipeViewPager;
    }

    @Override
    public View getRoot() {
        return this.rootFrame;
    }
}
