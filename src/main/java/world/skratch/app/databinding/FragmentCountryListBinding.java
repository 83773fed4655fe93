/*
 * Gives typed access to the nine child views of the fragment_country_list layout under a
 * ConstraintLayout root. The inflate methods inflate the layout and hand the root to bind. bind
 * resolves the children by id in declaration order, and throws on the first missing one, naming
 * it. The binding only holds references: it sets no visibility or text on any of the views.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import world.skratch.app.scenes.places.countrylist.view.CountryListSearchView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppEmptyView;
import world.skratch.app.scenes.view.tabbar.AppTabLayout;

public final class FragmentCountryListBinding implements ViewBinding {
    /**
     * The layout root; a separate ConstraintLayout child is held in contentLayout2.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by id below the root, so it is a different view from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout2;
    @NonNull
    public final LinearLayout emptyListContainer;
    @NonNull
    public final AppEmptyView locationPermissionView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CountryListSearchView searchView;
    @NonNull
    public final AppTabLayout tabLayout;
    /**
     * The three TextViews tvEmptyMessage, tvListEmpty and tvSearchEmpty are bound independently,
     * so each must exist under its own id.
     */
    @NonNull
    public final TextView tvEmptyMessage;
    @NonNull
    public final TextView tvListEmpty;
    @NonNull
    public final TextView tvSearchEmpty;

    /**
     * Stores the views without checks; bind verifies each one exists before calling this.
     */
    public FragmentCountryListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout2, @NonNull LinearLayout emptyListContainer, @NonNull AppEmptyView locationPermissionView, @NonNull RecyclerView recyclerView, @NonNull CountryListSearchView searchView, @NonNull AppTabLayout tabLayout, @NonNull TextView tvEmptyMessage, @NonNull TextView tvListEmpty, @NonNull TextView tvSearchEmpty) {
        this.rootView = rootView;
        this.contentLayout2 = contentLayout2;
        this.emptyListContainer = emptyListContainer;
        this.locationPermissionView = locationPermissionView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.tvEmptyMessage = tvEmptyMessage;
        this.tvListEmpty = tvListEmpty;
        this.tvSearchEmpty = tvSearchEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout params; the root is added by hand below,
        // so bind sees the layout root and not the parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_country_list, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCountryListBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the child that was not found.
        int id;
        // Nine lookups, from contentLayout2 to tvSearchEmpty; the first null result ends the
        // search and falls through to the throw, leaving later ids unchecked.
        missingId: {
            id = R.id.contentLayout2;
            // findViewById looks in rootView and its descendants; a view with this id but a
            // different class fails the cast with ClassCastException.
            ConstraintLayout contentLayout2 = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout2 == null) {
                break missingId;
            }
            id = R.id.emptyListContainer;
            LinearLayout emptyListContainer = (LinearLayout) rootView.findViewById(id);
            if (emptyListContainer == null) {
                break missingId;
            }
            id = R.id.locationPermissionView;
            AppEmptyView locationPermissionView = (AppEmptyView) rootView.findViewById(id);
            if (locationPermissionView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.searchView;
            // Cast to CountryListSearchView, so the view under this id must be that class or a
            // subclass.
            CountryListSearchView searchView = (CountryListSearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            AppTabLayout tabLayout = (AppTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tvEmptyMessage;
            TextView tvEmptyMessage = (TextView) rootView.findViewById(id);
            if (tvEmptyMessage == null) {
                break missingId;
            }
            id = R.id.tvListEmpty;
            TextView tvListEmpty = (TextView) rootView.findViewById(id);
            if (tvListEmpty == null) {
                break missingId;
            }
            id = R.id.tvSearchEmpty;
            TextView tvSearchEmpty = (TextView) rootView.findViewById(id);
            if (tvSearchEmpty == null) {
                break missingId;
            }
            // All nine children were found; the cast requires the layout root to be a
            // ConstraintLayout.
            return new FragmentCountryListBinding((ConstraintLayout) rootView, contentLayout2, emptyListContainer, locationPermissionView, recyclerView, searchView, tabLayout, tvEmptyMessage, tvListEmpty, tvSearchEmpty);
        }
        // Example: if R.id.tvListEmpty is missing but the ids before it exist, id equals
        // R.id.tvListEmpty here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
