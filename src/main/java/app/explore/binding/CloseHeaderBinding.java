/*
 * Holds the views of a header row with an icon, a logo, a title and a close button, as handed in
 * by a caller that has already located them. Each view is stored in a public final field, so the
 * binding cannot be re-pointed after construction and callers read the views directly.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.button.AppCloseButton;

public final class CloseHeaderBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final AppCloseButton closeButton;
    public final LinearLayout contentLayout;
    public final AppCompatImageView iconView;
    public final AppCompatImageView logoView;
    public final ConstraintLayout root;
    public final TextView titleView;
    /**
     * Arguments are positional, and iconView and logoView share the AppCompatImageView type.
     * Swapping them at a call site compiles but binds the wrong image to each field.
     */
    public CloseHeaderBinding(final ConstraintLayout root, final FrameLayout frameLayout, final AppCompatImageView iconView, final AppCloseButton closeButton, final AppCompatImageView logoView, final LinearLayout contentLayout, final ConstraintLayout container, final TextView titleView) {
        this.root = root;
        this.container = container;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.logoView = logoView;
        this.titleView = titleView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
