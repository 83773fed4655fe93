/*
 * Gives typed access to the views of the fragment_chooser_territory layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass the root to bind. bind finds six
 * children by id and reuses the root itself as rootLayout. Any missing child makes bind throw,
 * with the message naming the first missing id.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.SearchView;

public final class FragmentChooserTerritoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnClose;
    /**
     * A separate LinearLayout found by id inside the root, not the root itself.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Filled from the cast root by bind, not by findViewById, so it is identical to rootView when
     * built that way.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final AppHandlerView viewHandler;

    /**
     * Takes the views unchecked; bind is where each one is verified before construction.
     */
    public FragmentChooserTerritoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull SearchView searchView, @NonNull TextView tvTitle, @NonNull AppHandlerView viewHandler) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.tvTitle = tvTitle;
        this.viewHandler = viewHandler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooserTerritoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooserTerritoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is the layout root; attaching, if requested, happens
        // after.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_chooser_territory, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooserTerritoryBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups, from btnClose to viewHandler; the first one not found breaks out, and id
        // still names it.
        missingId: {
            id = R.id.btnClose;
            // A view with this id but another type makes the cast throw ClassCastException.
            ImageView btnClose = (ImageView) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.viewHandler;
            AppHandlerView viewHandler = (AppHandlerView) rootView.findViewById(id);
            if (viewHandler == null) {
                break missingId;
            }
            // The root is passed twice, as rootView and rootLayout, and must be a LinearLayout for
            // the cast to succeed.
            return new FragmentChooserTerritoryBinding((LinearLayout) rootView, btnClose, contentLayout, recyclerView, (LinearLayout) rootView, searchView, tvTitle, viewHandler);
        }
        // Example: if R.id.searchView is missing, id still holds it, and the message ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
