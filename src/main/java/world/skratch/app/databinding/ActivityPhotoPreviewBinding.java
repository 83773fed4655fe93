/*
 * Binds layout activity_photo_preview: a ConstraintLayout root with an add button, arrow and
 * location images, a close button, a zoomable TouchImageView from com.ortiz.touchview, a location
 * container and a location TextView. inflate creates the tree and passes its root to bind; bind
 * looks up the seven children by id in a fixed order and builds the binding only if all are
 * present. Otherwise it throws NullPointerException naming the first missing id. The root serves
 * as both rootView and rootLayout.
 */
package world.skratch.app.databinding;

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
import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppIconButton;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppIconButton addButton;
    @NonNull
    public final AppCompatImageView imgArrow;
    @NonNull
    public final AppCloseButton imgClose;
    @NonNull
    public final TouchImageView imgImage;
    @NonNull
    public final AppCompatImageView imgLocation;
    @NonNull
    public final LinearLayout locationContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvLocation;

    /**
     * rootView and rootLayout receive the same root object from bind; nothing here checks the
     * arguments for null.
     */
    public ActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppIconButton addButton, @NonNull AppCompatImageView imgArrow, @NonNull AppCloseButton imgClose, @NonNull TouchImageView imgImage, @NonNull AppCompatImageView imgLocation, @NonNull LinearLayout locationContainer, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.imgArrow = imgArrow;
        this.imgClose = imgClose;
        this.imgImage = imgImage;
        this.imgLocation = imgLocation;
        this.locationContainer = locationContainer;
        this.rootLayout = rootLayout;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent by hand after an unattached inflate, so bind always
        // starts from the layout root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when a break jumps out, id names the view that was
        // missing.
        missingId: {
            id = R.id.addButton;
            AppIconButton addButton = (AppIconButton) rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.imgArrow;
            AppCompatImageView imgArrow = (AppCompatImageView) rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }
            id = R.id.imgClose;
            AppCloseButton imgClose = (AppCloseButton) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.imgImage;
            // imgImage must be a TouchImageView or a subclass in the layout, otherwise this cast
            // throws ClassCastException.
            TouchImageView imgImage = (TouchImageView) rootView.findViewById(id);
            if (imgImage == null) {
                break missingId;
            }
            id = R.id.imgLocation;
            AppCompatImageView imgLocation = (AppCompatImageView) rootView.findViewById(id);
            if (imgLocation == null) {
                break missingId;
            }
            id = R.id.locationContainer;
            LinearLayout locationContainer = (LinearLayout) rootView.findViewById(id);
            if (locationContainer == null) {
                break missingId;
            }
            id = R.id.tvLocation;
            TextView tvLocation = (TextView) rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }
            // rootLayout is not searched for; the root itself is cast and used, so a root of
            // another type fails here.
            return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, addButton, imgArrow, imgClose, imgImage, imgLocation, locationContainer, (ConstraintLayout) rootView, tvLocation);
        }
        // Reached only after a break, where getResourceName turns the stored id into a readable
        // name such as package:id/tvLocation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
