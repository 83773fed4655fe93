/*
 * Binds the activity_metro_image layout: inflate creates the tree, and bind collects five required
 * children around the ConstraintLayout root: an icon, a zoomable TouchImageView, an info row, a
 * content layout and a title. A missing child stops binding with a NullPointerException that names
 * its resource.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ortiz.touchview.TouchImageView;
import world.skratch.app.R;

public final class ZoomImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TouchImageView zoomImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;

    public ZoomImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage, @NonNull TouchImageView zoomImage, @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.zoomImage = zoomImage;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root rather than parent; when
        // attachToParent is true the root is added to parent afterwards, and parent then must not
        // be null.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_metro_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZoomImageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each findViewById, so on break it identifies the first missing view
        // in the order iconImage, zoomImage, infoLayout, contentLayout, titleText. For example, a
        // layout lacking infoLayout reports that ID and never looks up the last two.
        missingId: {
            id = R.id.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.zoomImage;
            TouchImageView zoomImage = (TouchImageView) rootView.findViewById(id);
            if (zoomImage == null) {
                break missingId;
            }
            id = R.id.infoLayout;
            LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only after all lookups succeed, so a root of
            // another type throws ClassCastException instead of the missing-view message.
            return new ZoomImageBinding((ConstraintLayout) rootView, iconImage, zoomImage, infoLayout, contentLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
