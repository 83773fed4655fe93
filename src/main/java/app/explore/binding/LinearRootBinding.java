package app.explore.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the only view this binding exposes.
 */
public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * root is stored as given; getRoot returns it.
     */
    public LinearRootBinding(final LinearLayout root) {
        this.root = root;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
