/*
 * Gives typed access to the nine child views of the fragment_achievements_rc layout under a
 * ConstraintLayout root. Unlike most of these bindings, it offers no single-argument inflate, so
 * every caller must pass a parent, which may be null, and an attach flag. inflate passes the
 * inflated root to bind. bind resolves each child by id in declaration order and throws on the
 * first one that is missing. The result is a binding whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import world.skratch.app.R;
import world.skratch.app.scenes.view.button.AppCloseButton;
import world.skratch.app.scenes.view.button.AppRoundedStrokeBackButton;
import world.skratch.app.scenes.view.tabbar.IconTabView;
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

public final class FragmentAchievementsRcBinding implements ViewBinding {
    /**
     * The layout root; unlike some other bindings here, it is not stored again under a second
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppRoundedStrokeBackButton imgBack;
    @NonNull
    public final AppCloseButton imgClose;
    @NonNull
    public final ImageView imgCountryOutline;
    @NonNull
    public final ImageView imgFlag;
    @NonNull
    public final IconTabView ratioTabView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    /**
     * Declared as a plain View, so bind applies no cast to it and any view type with this id will
     * do.
     */
    @NonNull
    public final View viewDivider;
    @NonNull
    public final NonSwipeViewPager viewPager;

    /**
     * Stores the given views with no checks; bind is the path that verifies them first.
     */
    public FragmentAchievementsRcBinding(@NonNull ConstraintLayout rootView, @NonNull AppRoundedStrokeBackButton imgBack, @NonNull AppCloseButton imgClose, @NonNull ImageView imgCountryOutline, @NonNull ImageView imgFlag, @NonNull IconTabView ratioTabView, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull View viewDivider, @NonNull NonSwipeViewPager viewPager) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgCountryOutline = imgCountryOutline;
        this.imgFlag = imgFlag;
        this.ratioTabView = ratioTabView;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload: the parent may be null, but a true attachToParent then needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentAchievementsRcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root; the parent only
        // supplies layout params.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_achievements_rc, parent, false);
        // The root is added by hand only when asked; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAchievementsRcBinding bind(@NonNull View rootView) {
        // Updated before each findViewById call, so it always holds the id being looked up when a
        // break happens.
        int id;
        // Nine lookups, from imgBack to viewPager; the first null result jumps to the throw below,
        // and any later ids are not searched.
        missingId: {
            id = R.id.imgBack;
            // findViewById checks rootView and its descendants; a view with this id but another
            // type makes the cast throw ClassCastException.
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
            id = R.id.imgFlag;
            ImageView imgFlag = (ImageView) rootView.findViewById(id);
            if (imgFlag == null) {
                break missingId;
            }
            id = R.id.ratioTabView;
            IconTabView ratioTabView = (IconTabView) rootView.findViewById(id);
            if (ratioTabView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            // No cast is needed because viewDivider is held as a plain View.
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }
            id = R.id.viewPager;
            NonSwipeViewPager viewPager = (NonSwipeViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // Every child was found; the root must be a ConstraintLayout for this cast to succeed.
            return new FragmentAchievementsRcBinding((ConstraintLayout) rootView, imgBack, imgClose, imgCountryOutline, imgFlag, ratioTabView, tabLayout, tvTitle, viewDivider, viewPager);
        }
        // Example: if R.id.tabLayout is missing, the loop of checks stops there and the message
        // carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
