/*
 * Gives typed access to the views of the activity_uploader_container layout, whose root is a
 * ConstraintLayout. The inflate methods inflate the layout and pass its root to bind. bind looks
 * up four children by id, in a fixed order, and reuses the root itself as rootLayout. If any child
 * is missing, bind throws and the message names the id of that child.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import world.skratch.app.R;
import world.skratch.app.scenes.view.tabbar.AppTabLayout;

public final class ActivityUploaderContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recentRecyclerView;
    /**
     * Filled from the root view by bind rather than by a lookup, so it refers to the same object
     * as rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppTabLayout tabView;
    /**
     * Typed as a plain View, so any view type under this id satisfies bind.
     */
    @NonNull
    public final View tooltipAnchor;
    @NonNull
    public final ViewPager videosViewPager;

    /**
     * Performs no checks of its own; bind is the path that verifies each view before calling this.
     */
    public ActivityUploaderContainerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recentRecyclerView, @NonNull ConstraintLayout rootLayout, @NonNull AppTabLayout tabView, @NonNull View tooltipAnchor, @NonNull ViewPager videosViewPager) {
        this.rootView = rootView;
        this.recentRecyclerView = recentRecyclerView;
        this.rootLayout = rootLayout;
        this.tabView = tabView;
        this.tooltipAnchor = tooltipAnchor;
        this.videosViewPager = videosViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploaderContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the new root is returned without being added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploaderContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; a true flag adds the root afterwards, so
        // bind still receives the layout root and not the parent.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_uploader_container, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploaderContainerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run recentRecyclerView, tabView, tooltipAnchor, videosViewPager; the first one
        // not found breaks out with id still naming it.
        missingId: {
            id = R.id.recentRecyclerView;
            RecyclerView recentRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (recentRecyclerView == null) {
                break missingId;
            }
            id = R.id.tabView;
            AppTabLayout tabView = (AppTabLayout) rootView.findViewById(id);
            if (tabView == null) {
                break missingId;
            }
            id = R.id.tooltipAnchor;
            // No cast is needed because the field is a plain View.
            View tooltipAnchor = rootView.findViewById(id);
            if (tooltipAnchor == null) {
                break missingId;
            }
            id = R.id.videosViewPager;
            ViewPager videosViewPager = (ViewPager) rootView.findViewById(id);
            if (videosViewPager == null) {
                break missingId;
            }
            // Passes the root twice, as rootView and as rootLayout; a root that is not a
            // ConstraintLayout fails this cast with ClassCastException.
            return new ActivityUploaderContainerBinding((ConstraintLayout) rootView, recentRecyclerView, (ConstraintLayout) rootView, tabView, tooltipAnchor, videosViewPager);
        }
        // Example: if tabView is the first missing child, id equals R.id.tabView here, and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
