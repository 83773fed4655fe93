/*
 * Holds the root LinearLayout of a row and the AppCompatImageView icon inside it. The constructor
 * stores these two, and getRoot returns the root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ExploreImageRowBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatImageView icon;

    public ExploreImageRowBinding(
            LinearLayout rootView,
            LinearLayout container,
            AppCompatImageView icon
    ) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
