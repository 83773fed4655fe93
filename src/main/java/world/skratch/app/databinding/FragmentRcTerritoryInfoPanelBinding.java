/*
 * Binds the fragment_rc_territory_info_panel layout, with a ConstraintLayout root containing close
 * and world-switcher controls, a flag card and image, a minimized search image, a SearchView, a
 * territory name label, a pager container, a content layout and an AppHandlerView. inflate
 * produces the tree and bind resolves ten children by ID before constructing the binding. The root
 * is stored twice, as rootView and as rootLayout, because bind passes the same object for both. A
 * missing child stops construction with a NullPointerException naming its ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.SearchView;

public final class FragmentRcTerritoryInfoPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnWorldSwitcher;
    @NonNull
    public final CardView cardFlag;
    @NonNull
    public final FrameLayout containerIxraNiaPager;
    @NonNull
    public final ConstraintLayout contentLayoutCRP;
    @NonNull
    public final ImageView imgFlag;
    @NonNull
    public final ImageView imgSearchMinimized;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView tvTerritoryName;
    @NonNull
    public final AppHandlerView viewHandler;

    public FragmentRcTerritoryInfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnWorldSwitcher, @NonNull CardView cardFlag, @NonNull FrameLayout containerIxraNiaPager, @NonNull ConstraintLayout contentLayoutCRP, @NonNull ImageView imgFlag, @NonNull ImageView imgSearchMinimized, @NonNull ConstraintLayout rootLayout, @NonNull SearchView searchView, @NonNull TextView tvTerritoryName, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnWorldSwitcher = btnWorldSwitcher;
        this.cardFlag = cardFlag;
        this.containerIxraNiaPager = containerIxraNiaPager;
        this.contentLayoutCRP = contentLayoutCRP;
        this.imgFlag = imgFlag;
        this.imgSearchMinimized = imgSearchMinimized;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.tvTerritoryName = tvTerritoryName;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRcTerritoryInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRcTerritoryInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; a non-null parent is needed whenever attachToParent is
        // true, since addView is then called on it.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_rc_territory_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRcTerritoryInfoPanelBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so a break leaves it naming the absent view.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_world_switcher;
            TextView btnWorldSwitcher = (TextView) rootView.findViewById(id);
            if (btnWorldSwitcher == null) {
                break missingId;
            }
            id = R.id.card_flag;
            // Fails with ClassCastException if the view with ID card_flag is not a CardView.
            CardView cardFlag = (CardView) rootView.findViewById(id);
            if (cardFlag == null) {
                break missingId;
            }
            id = R.id.containerIxraNiaPager;
            FrameLayout containerIxraNiaPager = (FrameLayout) rootView.findViewById(id);
            if (containerIxraNiaPager == null) {
                break missingId;
            }
            id = R.id.contentLayoutCRP;
            ConstraintLayout contentLayoutCRP = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayoutCRP == null) {
                break missingId;
            }
            id = R.id.img_flag;
            ImageView imgFlag = (ImageView) rootView.findViewById(id);
            if (imgFlag == null) {
                break missingId;
            }
            id = R.id.img_search_minimized;
            ImageView imgSearchMinimized = (ImageView) rootView.findViewById(id);
            if (imgSearchMinimized == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.tv_territory_name;
            TextView tvTerritoryName = (TextView) rootView.findViewById(id);
            if (tvTerritoryName == null) {
                break missingId;
            }
            // Last of the ten lookups; only when it succeeds is the constructor reached.
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout and passed twice, for rootView and rootLayout,
            // so a differently typed root throws here.
            return new FragmentRcTerritoryInfoPanelBinding((ConstraintLayout) rootView, btnClose, btnWorldSwitcher, cardFlag, containerIxraNiaPager, contentLayoutCRP, imgFlag, imgSearchMinimized, (ConstraintLayout) rootView, searchView, tvTerritoryName, viewHandler);
        }
        // For example, if btn_close is found but btn_world_switcher is missing, id is
        // R.id.btn_world_switcher and its full resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
