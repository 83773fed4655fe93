/*
 * Holds a TutorialVideoView and a divider inside a ConstraintLayout; the constructor stores all
 * three by position, and getRoot returns the layout. divider is typed as a plain View, so any view
 * can fill that slot.
 */
package app.explore.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.signuponboarding.tutorial.memory.TutorialVideoView;

public final class TutorialVideoBinding implements ViewBinding {
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TutorialVideoView videoView;

    public TutorialVideoBinding(ConstraintLayout constraintLayout, TutorialVideoView tutorialVideoView, View view) {
        this.rootLayout = constraintLayout;
        this.videoView = tutorialVideoView;
        this.divider = view;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
