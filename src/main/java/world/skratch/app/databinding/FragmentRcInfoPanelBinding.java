/*
 * Binds the fragment_rc_info_panel layout, a FrameLayout root with a back button, two
 * VisitedStateButtonWithText controls, an outline image, two name labels and an AppHandlerView.
 * inflate creates the tree and bind resolves each child by ID in declaration order, throwing on
 * the first one absent. There is no separate lookup for the bottom-sheet container: bind passes
 * the root view for both rootView and containerBottomSheet, so the two fields refer to the same
 * object.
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
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButtonWithText;

public final class FragmentRcInfoPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final VisitedStateButtonWithText buttonVisited;
    @NonNull
    public final VisitedStateButtonWithText buttonWantVisit;
    @NonNull
    public final FrameLayout containerBottomSheet;
    @NonNull
    public final ImageView imgOutline;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvParentName;
    @NonNull
    public final AppHandlerView viewHandler;

    public FragmentRcInfoPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack, @NonNull VisitedStateButtonWithText buttonVisited, @NonNull VisitedStateButtonWithText buttonWantVisit, @NonNull FrameLayout containerBottomSheet, @NonNull ImageView imgOutline, @NonNull TextView tvName, @NonNull TextView tvParentName, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.buttonVisited = buttonVisited;
        this.buttonWantVisit = buttonWantVisit;
        this.containerBottomSheet = containerBottomSheet;
        this.imgOutline = imgOutline;
        this.tvName = tvName;
        this.tvParentName = tvParentName;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRcInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRcInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; parent only provides layout params, and attachToParent with
        // a null parent throws at addView.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_rc_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRcInfoPanelBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the error path can name whichever ID failed.
        int id;
        // Seven lookups run in a fixed order; the first null jumps past the constructor to the
        // exception.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.button_visited;
            // A view found under this ID that is not a VisitedStateButtonWithText throws
            // ClassCastException rather than the missing-view exception.
            VisitedStateButtonWithText buttonVisited = (VisitedStateButtonWithText) rootView.findViewById(id);
            if (buttonVisited == null) {
                break missingId;
            }
            id = R.id.button_want_visit;
            VisitedStateButtonWithText buttonWantVisit = (VisitedStateButtonWithText) rootView.findViewById(id);
            if (buttonWantVisit == null) {
                break missingId;
            }
            id = R.id.img_outline;
            ImageView imgOutline = (ImageView) rootView.findViewById(id);
            if (imgOutline == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_parent_name;
            TextView tvParentName = (TextView) rootView.findViewById(id);
            if (tvParentName == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // rootView is cast twice, once as the root and once as containerBottomSheet, so both
            // fields share a single FrameLayout.
            return new FragmentRcInfoPanelBinding((FrameLayout) rootView, btnBack, buttonVisited, buttonWantVisit, (FrameLayout) rootView, imgOutline, tvName, tvParentName, viewHandler);
        }
        // If btn_back and button_visited resolve but button_want_visit does not, id is
        // R.id.button_want_visit and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
