/*
 * Same shape as ErrorTextBinding but with the field named root. Only the ConstraintLayout root is
 * exposed, and getRoot returns it.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ErrorViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public ErrorViewBinding(final ConstraintLayout root, final ImageView errorImageView, final TextView errorMessageView, final TextView errorTitleView) {
        this.root = root;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
