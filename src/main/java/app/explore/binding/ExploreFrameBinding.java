/*
 * Holds a root FrameLayout and an inner FrameLayout named content. The constructor stores rootView
 * and content, and getRoot returns rootView.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ExploreFrameBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FrameLayout content;

    public ExploreFrameBinding(
            FrameLayout rootView,
            FrameLayout root,
            FrameLayout content
    ) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
