/*
 * Wraps an error layout whose root is a ConstraintLayout. The constructor takes the image, message
 * and title views but exposes only the root, through rootView and getRoot. WebViewBinding holds
 * one of these as its errorBinding.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ErrorTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public ErrorTextBinding(final ConstraintLayout rootView, final ImageView errorImageView, final TextView errorMessageView, final TextView errorTitleView) {
        this.rootView = rootView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
