/*
 * Binds the fragment_maptheme layout for the map theme screen: a header include, a theme preview
 * view, a tab layout, a handler view and a ViewPager, all under a root LinearLayout. inflate
 * inflates the layout and calls bind. bind resolves the views by id in order and wraps the header
 * include in its own SettingsHeaderBinding. If any lookup returns null, it throws with the
 * resource name of the first missing id.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import app.explore.binding.SettingsHeaderBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.tabbar.AppTabLayout;

public final class FragmentMapthemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This field holds a nested binding rather than a view. It is built by
     * SettingsHeaderBinding.bind from the view found under R.id.header.
     */
    @NonNull
    public final SettingsHeaderBinding header;
    @NonNull
    public final world.skratch.app.scenes.map.maptheme.theme.view.MapThemePreviewView mapThemePreviewView;
    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppTabLayout tabLayout;
    @NonNull
    public final AppHandlerView viewHandler;
    @NonNull
    public final ViewPager viewPager;

    public FragmentMapthemeBinding(@NonNull LinearLayout rootView, @NonNull SettingsHeaderBinding header, @NonNull world.skratch.app.scenes.map.maptheme.theme.view.MapThemePreviewView mapThemePreviewView, @NonNull LinearLayout rootLayout, @NonNull AppTabLayout tabLayout, @NonNull AppHandlerView viewHandler, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.mapThemePreviewView = mapThemePreviewView;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewHandler = viewHandler;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapthemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapthemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the parent's layout parameters while leaving attachment to
        // addView. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_maptheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapthemeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header binding is built right after its view is found and before the remaining
            // lookups. If a later view is missing, this nested binding is dropped when the
            // exception is thrown. Only the null check above guards this call, so any exception
            // raised inside SettingsHeaderBinding.bind surfaces from here.
            SettingsHeaderBinding headerBinding = SettingsHeaderBinding.bind(header);
            id = R.id.mapThemePreviewView;
            world.skratch.app.scenes.map.maptheme.theme.view.MapThemePreviewView mapThemePreviewView = (world.skratch.app.scenes.map.maptheme.theme.view.MapThemePreviewView) rootView.findViewById(id);
            if (mapThemePreviewView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            AppTabLayout tabLayout = (AppTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast to LinearLayout for both rootView and rootLayout, so a root of any
            // other type fails here with ClassCastException.
            return new FragmentMapthemeBinding((LinearLayout) rootView, headerBinding, mapThemePreviewView, (LinearLayout) rootView, tabLayout, viewHandler, viewPager);
        }
        // id is whatever the last lookup set. For example, it is R.id.tabLayout when the preview
        // view was found but the tab layout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
