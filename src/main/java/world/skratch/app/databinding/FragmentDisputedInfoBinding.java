/*
 * Gives typed access to the views of the fragment_disputed_info layout, whose root is a
 * FrameLayout. One child is not a plain view: the layoutWebViewError subtree is wrapped in a
 * WebErrorBinding built from the view found under that id. The inflate methods pass the inflated
 * root to bind. bind throws on the first missing id, naming it.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.explore.binding.WebErrorBinding;
import world.skratch.app.R;

public final class FragmentDisputedInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A FrameLayout found by id under the root, distinct from rootView even though both are
     * FrameLayouts.
     */
    @NonNull
    public final FrameLayout frame;
    /**
     * Held as a WebErrorBinding, not as a view; bind creates it from the view found under
     * R.id.layoutWebViewError.
     */
    @NonNull
    public final WebErrorBinding layoutWebViewError;
    @NonNull
    public final WebView webView;

    /**
     * Stores the views and the nested binding unchecked; bind verifies them first.
     */
    public FragmentDisputedInfoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frame, @NonNull WebErrorBinding layoutWebViewError, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.layoutWebViewError = layoutWebViewError;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDisputedInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the new root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDisputedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so bind gets the layout root; the parent only supplies layout
        // params.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_disputed_info, parent, false);
        // With a true flag, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDisputedInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnClose, contentLayout, frame, layoutWebViewError, webView; the first one
        // missing breaks out, with id still naming it.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = (AppCompatImageView) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.layoutWebViewError;
            // Fetched as a plain View because it is handed on whole to WebErrorBinding.bind, not
            // stored directly.
            View layoutWebViewError = rootView.findViewById(id);
            if (layoutWebViewError == null) {
                break missingId;
            }
            // Runs only after the null check above, and before webView is looked up; nothing here
            // catches an exception from this call, so one would reach the caller.
            WebErrorBinding layoutWebViewErrorBinding = WebErrorBinding.bind(layoutWebViewError);
            id = R.id.webView;
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast; the nested binding is stored in place
            // of the raw error view.
            return new FragmentDisputedInfoBinding((FrameLayout) rootView, btnClose, contentLayout, frame, layoutWebViewErrorBinding, webView);
        }
        // Example: if R.id.webView is missing, the nested binding has already been built, but this
        // exception still names webView's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
