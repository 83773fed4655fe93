/*
 * Binds the layout inflated from R.layout.fragment_alrebex_container to typed fields: a
 * FrameLayout container, a SearchView and a handler view under a root ConstraintLayout. inflate
 * inflates that layout and calls bind, which finds the three children by id in order and throws,
 * naming the first one missing.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.SearchView;

public final class FragmentMarkterritoryContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerML;
    /**
     * This view is found under R.id.search_view, an id spelled differently from the field.
     * Changing that id in the layout without changing the lookup makes bind throw.
     */
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final AppHandlerView viewHandler;

    public FragmentMarkterritoryContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainerML, @NonNull SearchView searchView, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.fragmentContainerML = fragmentContainerML;
        this.searchView = searchView;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarkterritoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarkterritoryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is fragment_alrebex_container, not one named after this class. false
        // defers attaching to the addView below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_alrebex_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarkterritoryContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragmentContainerML;
            FrameLayout fragmentContainerML = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainerML == null) {
                break missingId;
            }
            id = R.id.search_view;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // The root is cast unchecked to ConstraintLayout; the three children were each
            // null-checked above.
            return new FragmentMarkterritoryContainerBinding((ConstraintLayout) rootView, fragmentContainerML, searchView, viewHandler);
        }
        // For example, if fragmentContainerML is found but search_view is not, id is
        // R.id.search_view and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
