/*
 * Inflates a screen layout and binds its close button, list, scroll container and title, failing
 * fast if any of them is missing. inflate forwards to bind, which looks each view up under the
 * root in a fixed order and builds the binding only when all four are found.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.view.button.AppCloseButton;

public final class NestedScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCloseButton imgClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvTitle;

    public NestedScrollBinding(@NonNull ConstraintLayout rootView, @NonNull AppCloseButton imgClose, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params and returns
        // the inflated view, not the parent. The view is then added by hand only when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_achievements_worldregion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, and the first null lookup jumps out of this block,
        // skipping the rest. So only the first missing view is reported: if recyclerView is
        // absent, the search stops there and scroll_view and tvTitle are never checked.
        missingId: {
            id = R.id.imgClose;
            AppCloseButton imgClose = (AppCloseButton) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only with all four views non-null. rootView must itself be a
            // ConstraintLayout or the cast throws.
            return new NestedScrollBinding((ConstraintLayout) rootView, imgClose, recyclerView, scrollView, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
