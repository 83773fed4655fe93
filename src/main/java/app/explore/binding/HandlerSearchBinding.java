/*
 * Holds a search panel's root and two inner ConstraintLayouts, container and contentLayout, taken
 * from a caller that has already located them.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.AppHandlerView;

public final class HandlerSearchBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout root;
    /**
     * container and contentLayout share a type, so passing them in swapped order compiles but
     * exposes each under the other's name.
     */
    public HandlerSearchBinding(final ConstraintLayout root, final ConstraintLayout container, final FrameLayout frameLayout, final ConstraintLayout contentLayout, final AppHandlerView handlerView) {
        this.root = root;
        this.container = container;
        this.contentLayout = contentLayout;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
