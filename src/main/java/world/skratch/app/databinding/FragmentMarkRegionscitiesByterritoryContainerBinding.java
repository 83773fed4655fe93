/*
 * Binds the fragment_mark_regionscities_byterritory_container layout: a FrameLayout container,
 * back and search images, a SearchView and a territory text view, all under a root
 * ConstraintLayout. inflate inflates the layout and passes the root to bind. bind finds the five
 * children by id in order and throws, naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.SearchView;

public final class FragmentMarkRegionscitiesByterritoryContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This container is looked up by id like the other children, so it is a separate view from
     * rootView unless the root itself carries that id.
     */
    @NonNull
    public final FrameLayout fragmentContainerMRC;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSearch;
    /**
     * SearchView here is world.skratch.app.scenes.view.SearchView, imported from the app's own
     * package rather than the platform widget.
     */
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView tvTerritory;

    public FragmentMarkRegionscitiesByterritoryContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainerMRC, @NonNull ImageView imgBack, @NonNull ImageView imgSearch, @NonNull SearchView searchView, @NonNull TextView tvTerritory) {
        this.rootView = rootView;
        this.fragmentContainerMRC = fragmentContainerMRC;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.searchView = searchView;
        this.tvTerritory = tvTerritory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarkRegionscitiesByterritoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarkRegionscitiesByterritoryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false uses parent only for layout parameters. The addView below attaches
        // the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_mark_regionscities_byterritory_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarkRegionscitiesByterritoryContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before searching, so a break leaves the failing id for the message
            // below and skips all later lookups.
            id = R.id.fragmentContainerMRC;
            FrameLayout fragmentContainerMRC = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainerMRC == null) {
                break missingId;
            }
            id = R.id.imgBack;
            ImageView imgBack = (ImageView) rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgSearch;
            ImageView imgSearch = (ImageView) rootView.findViewById(id);
            if (imgSearch == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.tvTerritory;
            TextView tvTerritory = (TextView) rootView.findViewById(id);
            if (tvTerritory == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast. All five children were checked
            // for null above.
            return new FragmentMarkRegionscitiesByterritoryContainerBinding((ConstraintLayout) rootView, fragmentContainerMRC, imgBack, imgSearch, searchView, tvTerritory);
        }
        // For example, if imgBack and imgSearch exist but searchView does not, id is
        // R.id.searchView and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
