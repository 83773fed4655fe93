/*
 * Binds the fragment_territory_info_panel layout, rooted at a LinearLayout, to twenty typed
 * fields. These include action and memory containers, back, disputed and lived buttons, two
 * VisitedStateButtonWithText views, a flag card and image, spacers, name and switcher texts and an
 * AppHandlerView. inflate creates the tree and passes it to bind. bind resolves nineteen children
 * by id in a fixed order and reuses the root for the bottom-sheet container. Any lookup that
 * returns null stops binding with a NullPointerException naming that id, so no partly filled
 * instance is returned.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButtonWithText;

public final class FragmentTerritoryInfoPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout actionLayout;
    /**
     * Here the view with id btn_back is a TextView, so bind casts it to TextView and a layout
     * declaring an image widget under that id would fail with ClassCastException.
     */
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnDisputed;
    @NonNull
    public final AppCompatImageView btnLived;
    @NonNull
    public final world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonIconText buttonAddMemories;
    @NonNull
    public final FrameLayout buttonExplore;
    @NonNull
    public final FrameLayout buttonLived;
    @NonNull
    public final FrameLayout buttonNoMemories;
    @NonNull
    public final VisitedStateButtonWithText buttonVisited;
    @NonNull
    public final VisitedStateButtonWithText buttonWantVisit;
    /**
     * Not looked up by id: bind passes the root view in this slot, so containerBottomSheet and
     * getRoot() refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout containerBottomSheet;
    @NonNull
    public final CardView flagCard;
    @NonNull
    public final ImageView imgFlag;
    @NonNull
    public final LinearLayout llDisputedContainer;
    @NonNull
    public final Space memoriesButtonSpace;
    @NonNull
    public final FrameLayout memoryLayout;
    @NonNull
    public final Space spaceTerritoryName;
    /**
     * Looked up by R.id.tv_regions_cities_switcher, an id whose name differs from this field's.
     * Search the layout by that id when changing this view.
     */
    @NonNull
    public final TextView tvIxraNiaSwitcher;
    @NonNull
    public final TextView tvTerritoryName;
    @NonNull
    public final AppHandlerView viewHandler;

    /**
     * Assigns all views as given without checks. bind is the path that guarantees they come from
     * one inflated tree and that rootView and containerBottomSheet are the same view.
     */
    public FragmentTerritoryInfoPanelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionLayout, @NonNull TextView btnBack, @NonNull TextView btnDisputed, @NonNull AppCompatImageView btnLived, @NonNull world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonIconText buttonAddMemories, @NonNull FrameLayout buttonExplore, @NonNull FrameLayout buttonLived, @NonNull FrameLayout buttonNoMemories, @NonNull VisitedStateButtonWithText buttonVisited, @NonNull VisitedStateButtonWithText buttonWantVisit, @NonNull LinearLayout containerBottomSheet, @NonNull CardView flagCard, @NonNull ImageView imgFlag, @NonNull LinearLayout llDisputedContainer, @NonNull Space memoriesButtonSpace, @NonNull FrameLayout memoryLayout, @NonNull Space spaceTerritoryName, @NonNull TextView tvIxraNiaSwitcher, @NonNull TextView tvTerritoryName, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.btnBack = btnBack;
        this.btnDisputed = btnDisputed;
        this.btnLived = btnLived;
        this.buttonAddMemories = buttonAddMemories;
        this.buttonExplore = buttonExplore;
        this.buttonLived = buttonLived;
        this.buttonNoMemories = buttonNoMemories;
        this.buttonVisited = buttonVisited;
        this.buttonWantVisit = buttonWantVisit;
        this.containerBottomSheet = containerBottomSheet;
        this.flagCard = flagCard;
        this.imgFlag = imgFlag;
        this.llDisputedContainer = llDisputedContainer;
        this.memoriesButtonSpace = memoriesButtonSpace;
        this.memoryLayout = memoryLayout;
        this.spaceTerritoryName = spaceTerritoryName;
        this.tvIxraNiaSwitcher = tvIxraNiaSwitcher;
        this.tvTerritoryName = tvTerritoryName;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTerritoryInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTerritoryInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but left detached. addView attaches
        // it only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_territory_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTerritoryInfoPanelBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so a break leaves id naming the absent child. The
        // casts assume each id's widget type in the layout matches its field, for example
        // buttonAddMemories as TIButtonIconText. A mismatch raises ClassCastException instead of
        // the missing-view error.
        missingId: {
            id = R.id.actionLayout;
            FrameLayout actionLayout = (FrameLayout) rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnDisputed;
            TextView btnDisputed = (TextView) rootView.findViewById(id);
            if (btnDisputed == null) {
                break missingId;
            }
            id = R.id.btnLived;
            AppCompatImageView btnLived = (AppCompatImageView) rootView.findViewById(id);
            if (btnLived == null) {
                break missingId;
            }
            id = R.id.buttonAddMemories;
            world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonIconText buttonAddMemories = (world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonIconText) rootView.findViewById(id);
            if (buttonAddMemories == null) {
                break missingId;
            }
            id = R.id.buttonExplore;
            FrameLayout buttonExplore = (FrameLayout) rootView.findViewById(id);
            if (buttonExplore == null) {
                break missingId;
            }
            id = R.id.buttonLived;
            FrameLayout buttonLived = (FrameLayout) rootView.findViewById(id);
            if (buttonLived == null) {
                break missingId;
            }
            id = R.id.buttonNoMemories;
            FrameLayout buttonNoMemories = (FrameLayout) rootView.findViewById(id);
            if (buttonNoMemories == null) {
                break missingId;
            }
            // buttonVisited and buttonWantVisit share the VisitedStateButtonWithText type and
            // differ only by id, so swapping their ids in the layout would still bind without
            // error.
            id = R.id.buttonVisited;
            VisitedStateButtonWithText buttonVisited = (VisitedStateButtonWithText) rootView.findViewById(id);
            if (buttonVisited == null) {
                break missingId;
            }
            id = R.id.buttonWantVisit;
            VisitedStateButtonWithText buttonWantVisit = (VisitedStateButtonWithText) rootView.findViewById(id);
            if (buttonWantVisit == null) {
                break missingId;
            }
            id = R.id.flagCard;
            CardView flagCard = (CardView) rootView.findViewById(id);
            if (flagCard == null) {
                break missingId;
            }
            id = R.id.imgFlag;
            ImageView imgFlag = (ImageView) rootView.findViewById(id);
            if (imgFlag == null) {
                break missingId;
            }
            id = R.id.llDisputedContainer;
            LinearLayout llDisputedContainer = (LinearLayout) rootView.findViewById(id);
            if (llDisputedContainer == null) {
                break missingId;
            }
            id = R.id.memoriesButtonSpace;
            Space memoriesButtonSpace = (Space) rootView.findViewById(id);
            if (memoriesButtonSpace == null) {
                break missingId;
            }
            // The field memoryLayout is filled from the id memory_layout, which uses a different
            // naming style from most ids here.
            id = R.id.memory_layout;
            FrameLayout memoryLayout = (FrameLayout) rootView.findViewById(id);
            if (memoryLayout == null) {
                break missingId;
            }
            id = R.id.spaceTerritoryName;
            Space spaceTerritoryName = (Space) rootView.findViewById(id);
            if (spaceTerritoryName == null) {
                break missingId;
            }
            id = R.id.tv_regions_cities_switcher;
            TextView tvIxraNiaSwitcher = (TextView) rootView.findViewById(id);
            if (tvIxraNiaSwitcher == null) {
                break missingId;
            }
            id = R.id.tvTerritoryName;
            TextView tvTerritoryName = (TextView) rootView.findViewById(id);
            if (tvTerritoryName == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout twice, once for the binding root and once for
            // containerBottomSheet. A root of another type fails here after all nineteen lookups
            // succeeded.
            return new FragmentTerritoryInfoPanelBinding((LinearLayout) rootView, actionLayout, btnBack, btnDisputed, btnLived, buttonAddMemories, buttonExplore, buttonLived, buttonNoMemories, buttonVisited, buttonWantVisit, (LinearLayout) rootView, flagCard, imgFlag, llDisputedContainer, memoriesButtonSpace, memoryLayout, spaceTerritoryName, tvIxraNiaSwitcher, tvTerritoryName, viewHandler);
        }
        // The message carries the resource name of the failed id. For example, if only viewHandler
        // is absent, the message names viewHandler, because it is checked last and the eighteen
        // earlier lookups passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
