/*
 * Binds the uploader's current-location layout to typed fields: an empty-state view, close and
 * media type filter buttons, a recycler view of location videos, a progress bar, a loading message
 * and a text view held as tvCountryName. inflate builds the view tree from the layout resource and
 * passes it to bind, which resolves the seven children in sequence and throws a
 * NullPointerException naming the first one it cannot find. The root must be a ConstraintLayout,
 * since bind casts it without a check.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import world.skratch.app.scenes.memory.uploader.mediatypefilter.view.MediaTypeFilterButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.memory.uploader.listmemories.view.UploaderRecyclerView;
import world.skratch.app.scenes.view.AppEmptyView;
import world.skratch.app.scenes.view.button.AppCloseButton;

public final class FragmentUploaderCurrentlocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppEmptyView emptyView;
    @NonNull
    public final AppCloseButton imgClose;
    @NonNull
    public final MediaTypeFilterButton imgFilterMediaType;
    @NonNull
    public final UploaderRecyclerView locationVideosRecyclerView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Filled from the view with identifier subtitleView, not from an identifier named like the
     * field.
     */
    @NonNull
    public final TextView tvCountryName;
    @NonNull
    public final TextView tvLoadingMessage;

    public FragmentUploaderCurrentlocationBinding(@NonNull ConstraintLayout rootView, @NonNull AppEmptyView emptyView, @NonNull AppCloseButton imgClose, @NonNull MediaTypeFilterButton imgFilterMediaType, @NonNull UploaderRecyclerView locationVideosRecyclerView, @NonNull ProgressBar progressBar, @NonNull TextView tvCountryName, @NonNull TextView tvLoadingMessage) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.imgClose = imgClose;
        this.imgFilterMediaType = imgFilterMediaType;
        this.locationVideosRecyclerView = locationVideosRecyclerView;
        this.progressBar = progressBar;
        this.tvCountryName = tvCountryName;
        this.tvLoadingMessage = tvLoadingMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploaderCurrentlocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploaderCurrentlocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching; attachment, if
        // asked for, is done next and needs a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_uploader_currentlocation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUploaderCurrentlocationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before calling findViewById, so on the break id names exactly the
        // view that was missing.
        missingId: {
            id = R.id.emptyView;
            AppEmptyView emptyView = (AppEmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.imgClose;
            AppCloseButton imgClose = (AppCloseButton) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.imgFilterMediaType;
            MediaTypeFilterButton imgFilterMediaType = (MediaTypeFilterButton) rootView.findViewById(id);
            if (imgFilterMediaType == null) {
                break missingId;
            }
            id = R.id.locationVideosRecyclerView;
            UploaderRecyclerView locationVideosRecyclerView = (UploaderRecyclerView) rootView.findViewById(id);
            if (locationVideosRecyclerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // The only lookup whose identifier differs from its field name; a layout lacking
            // subtitleView fails here even if it has a view named tvCountryName.
            id = R.id.subtitleView;
            TextView tvCountryName = (TextView) rootView.findViewById(id);
            if (tvCountryName == null) {
                break missingId;
            }
            id = R.id.tvLoadingMessage;
            TextView tvLoadingMessage = (TextView) rootView.findViewById(id);
            if (tvLoadingMessage == null) {
                break missingId;
            }
            // All seven children were found; the root view is cast to ConstraintLayout and passed
            // in as the binding root.
            return new FragmentUploaderCurrentlocationBinding((ConstraintLayout) rootView, emptyView, imgClose, imgFilterMediaType, locationVideosRecyclerView, progressBar, tvCountryName, tvLoadingMessage);
        }
        // For instance, a missing progressBar yields "Missing required view with ID: " followed by
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
