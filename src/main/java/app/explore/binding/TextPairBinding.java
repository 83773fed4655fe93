/*
 * Holds a ConstraintLayout root, an inner content layout, and a title and a subtitle TextView,
 * taking them from a caller that has already found them.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * subtitleView comes before titleView in the arguments and both are TextView, so a swap would
     * compile silently.
     */
    public TextPairBinding(final ConstraintLayout root, final TextView subtitleView, final TextView titleView, final ImageView iconView, final ConstraintLayout contentLayout, final TextView labelView, final TextView valueView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
