/*
 * Holds a WebView with an image, a container, an inner frame and a nested ErrorTextBinding under a
 * FrameLayout root, all supplied by the caller.
 */
package app.explore.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final FrameLayout root;
    public final FrameLayout frame;
    /**
     * This field is a nested binding rather than a view, so the error layout's root is reached as
     * errorBinding.getRoot() or errorBinding.rootView.
     */
    public final ErrorTextBinding errorBinding;
    public final WebView webView;
    /**
     * root and frame are both FrameLayout, so swapping them compiles but makes getRoot return the
     * inner frame.
     */
    public WebViewBinding(final FrameLayout root, final AppCompatImageView imageView, final ConstraintLayout container, final ErrorTextBinding errorBinding, final FrameLayout frame, final WebView webView) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.frame = frame;
        this.errorBinding = errorBinding;
        this.webView = webView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
