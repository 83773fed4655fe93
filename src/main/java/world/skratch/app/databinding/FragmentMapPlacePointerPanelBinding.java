/*
 * Binds the fragment_map_place_pointer_panel layout so panel code can reach its back button, place
 * icon, three place text views and handler view as typed fields. inflate inflates the layout and
 * hands the root to bind. bind looks up each child by id in a fixed order and builds the object
 * only when all six are found. Otherwise it throws, naming the first id that came back null.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;

public final class FragmentMapPlacePointerPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnBack;
    /**
     * This view is not looked up by id: bind passes the root FrameLayout here, so it is the same
     * object as rootView.
     */
    @NonNull
    public final FrameLayout containerBottomSheet;
    @NonNull
    public final ImageView imgPlaceIcon;
    @NonNull
    public final TextView tvPlaceAdditionalInfo;
    @NonNull
    public final TextView tvPlaceSubTitle;
    @NonNull
    public final TextView tvPlaceTitle;
    @NonNull
    public final AppHandlerView viewHandler;

    public FragmentMapPlacePointerPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack, @NonNull FrameLayout containerBottomSheet, @NonNull ImageView imgPlaceIcon, @NonNull TextView tvPlaceAdditionalInfo, @NonNull TextView tvPlaceSubTitle, @NonNull TextView tvPlaceTitle, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.containerBottomSheet = containerBottomSheet;
        this.imgPlaceIcon = imgPlaceIcon;
        this.tvPlaceAdditionalInfo = tvPlaceAdditionalInfo;
        this.tvPlaceSubTitle = tvPlaceSubTitle;
        this.tvPlaceTitle = tvPlaceTitle;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapPlacePointerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapPlacePointerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument gives the root layout parameters from parent without attaching it.
        // addView below attaches it instead, and that requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_map_place_pointer_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapPlacePointerPanelBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before calling findViewById, so a break leaves the failing id
        // behind for the error message.
        int id;
        missingId: {
            id = R.id.btnBack;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.imgPlaceIcon;
            ImageView imgPlaceIcon = (ImageView) rootView.findViewById(id);
            if (imgPlaceIcon == null) {
                break missingId;
            }
            id = R.id.tvPlaceAdditionalInfo;
            TextView tvPlaceAdditionalInfo = (TextView) rootView.findViewById(id);
            if (tvPlaceAdditionalInfo == null) {
                break missingId;
            }
            id = R.id.tvPlaceSubTitle;
            TextView tvPlaceSubTitle = (TextView) rootView.findViewById(id);
            if (tvPlaceSubTitle == null) {
                break missingId;
            }
            id = R.id.tvPlaceTitle;
            TextView tvPlaceTitle = (TextView) rootView.findViewById(id);
            if (tvPlaceTitle == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // The root is cast twice, once for rootView and once for containerBottomSheet. A root
            // that is not a FrameLayout fails here with ClassCastException rather than with the
            // missing-view error.
            return new FragmentMapPlacePointerPanelBinding((FrameLayout) rootView, btnBack, (FrameLayout) rootView, imgPlaceIcon, tvPlaceAdditionalInfo, tvPlaceSubTitle, tvPlaceTitle, viewHandler);
        }
        // For example, if tvPlaceSubTitle is absent, the first three lookups succeed and id is
        // left at R.id.tvPlaceSubTitle. Its resource name then goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
