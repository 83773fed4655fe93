/*
 * Gives typed access to the eight child views of the fragment_achievements_territories layout
 * under a ConstraintLayout root. The inflate methods inflate the layout and hand its root to bind.
 * bind fetches each child by id in declaration order, then stores them in final fields. If any
 * child is absent, bind throws an exception that names the first missing id.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppEmptyView;
import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppRoundedStrokeBackButton;
import world.skratch.app.scenes.view.tabbar.IconTabView;

public final class FragmentAchievementsTerritoriesBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; it is not repeated under another field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppEmptyView emptyView;
    @NonNull
    public final AppRoundedStrokeBackButton imgBack;
    @NonNull
    public final AppCloseButton imgClose;
    @NonNull
    public final ImageView imgCountryOutline;
    @NonNull
    public final IconTabView ratioTabView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCountRatio;
    @NonNull
    public final TextView tvTitle;

    /**
     * Accepts the views as given, with no checks; bind performs the existence checks before
     * calling this.
     */
    public FragmentAchievementsTerritoriesBinding(@NonNull ConstraintLayout rootView, @NonNull AppEmptyView emptyView, @NonNull AppRoundedStrokeBackButton imgBack, @NonNull AppCloseButton imgClose, @NonNull ImageView imgCountryOutline, @NonNull IconTabView ratioTabView, @NonNull RecyclerView recyclerView, @NonNull TextView tvCountRatio, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgCountryOutline = imgCountryOutline;
        this.ratioTabView = ratioTabView;
        this.recyclerView = recyclerView;
        this.tvCountRatio = tvCountRatio;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAchievementsTerritoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is returned on its own, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAchievementsTerritoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so the returned root is the layout's own; the
        // parent, if given, only shapes its layout params.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_achievements_territories, parent, false);
        // A true flag adds the root to the parent; a null parent here makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAchievementsTerritoriesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so on a break it names the missing child for the message.
        int id;
        // Eight lookups, from emptyView to tvTitle; the first null result skips the remaining ids
        // and goes straight to the throw.
        missingId: {
            id = R.id.emptyView;
            // findViewById searches rootView and all its descendants; a view with this id but
            // another class makes the cast fail with ClassCastException.
            AppEmptyView emptyView = (AppEmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.imgBack;
            AppRoundedStrokeBackButton imgBack = (AppRoundedStrokeBackButton) rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgClose;
            AppCloseButton imgClose = (AppCloseButton) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.imgCountryOutline;
            ImageView imgCountryOutline = (ImageView) rootView.findViewById(id);
            if (imgCountryOutline == null) {
                break missingId;
            }
            id = R.id.ratioTabView;
            IconTabView ratioTabView = (IconTabView) rootView.findViewById(id);
            if (ratioTabView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tvCountRatio;
            // Both tvCountRatio and tvTitle are TextViews, so the two lookups differ only by id.
            TextView tvCountRatio = (TextView) rootView.findViewById(id);
            if (tvCountRatio == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // All eight children were found; the root must be a ConstraintLayout or this cast
            // throws.
            return new FragmentAchievementsTerritoriesBinding((ConstraintLayout) rootView, emptyView, imgBack, imgClose, imgCountryOutline, ratioTabView, recyclerView, tvCountRatio, tvTitle);
        }
        // Example: if R.id.ratioTabView is missing, the checks stop there, and its full resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
