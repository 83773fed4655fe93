/*
 * Binds an error layout by looking up its image, message and title by ID and failing if any is
 * absent, then exposes only the ConstraintLayout root. Besides the constructor, bind is the way
 * in, and it takes an already inflated view.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.R;

public final class WebErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public WebErrorBinding(final ConstraintLayout rootView, final ImageView errorImageView, final TextView errorMessageView, final TextView errorTitleView) {
        this.rootView = rootView;
    }
    @Override()
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    @NonNull
    public static WebErrorBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run image, then message, then title. The first null breaks out with id set to
        // that lookup's ID, so the exception names only the first missing view.
        missingId: {
            id = R.id.imgWebViewerrorEEI;
            final ImageView imgWebViewerrorEEI = (ImageView) rootView.findViewById(id);
            if (imgWebViewerrorEEI == null) {
                break missingId;
            }
            id = R.id.tvWebViewErrorMessageEEI;
            final TextView tvWebViewErrorMessageEEI = (TextView) rootView.findViewById(id);
            if (tvWebViewErrorMessageEEI == null) {
                break missingId;
            }
            id = R.id.tvWebViewErrorTitleEEI;
            final TextView tvWebViewErrorTitleEEI = (TextView) rootView.findViewById(id);
            if (tvWebViewErrorTitleEEI == null) {
                break missingId;
            }
            // Reached only when all three views exist. rootView must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new WebErrorBinding((ConstraintLayout) rootView, imgWebViewerrorEEI, tvWebViewErrorMessageEEI, tvWebViewErrorTitleEEI);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
