/*
 * Binds layout activity_memory_viewer: a ConstraintLayout root holding a close image, an
 * empty-list view, a MemoryViewerView, a RecyclerView, a plain View used as tooltipAnchor and a
 * location TextView. inflate builds the tree and hands its root to bind, which finds the six
 * children in order and throws NullPointerException naming the first one absent. The root fills
 * both rootView and rootLayout, so getRoot and rootLayout return the same object.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import world.skratch.app.scenes.memory.memoryviewer.view.MemoryViewerView;
import world.skratch.app.scenes.memory.memoryviewer.view.ViewMemoriesEmptyView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class ActivityMemoryViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final ViewMemoriesEmptyView listEmptyView;
    @NonNull
    public final MemoryViewerView memoryViewer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View tooltipAnchor;
    @NonNull
    public final TextView tvLocation;

    /**
     * When built by bind, rootView and rootLayout are the same ConstraintLayout; the constructor
     * accepts whatever it is given.
     */
    public ActivityMemoryViewerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgClose, @NonNull ViewMemoriesEmptyView listEmptyView, @NonNull MemoryViewerView memoryViewer, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout, @NonNull View tooltipAnchor, @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.listEmptyView = listEmptyView;
        this.memoryViewer = memoryViewer;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tooltipAnchor = tooltipAnchor;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemoryViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the root is returned detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemoryViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards makes bind see the layout root, not the
        // parent; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(world.skratch.app.R.layout.activity_memory_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemoryViewerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gathers every failed lookup into one throw after it, with id holding
        // the last id searched.
        missingId: {
            id = R.id.imgClose;
            AppCompatImageView imgClose = (AppCompatImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.listEmptyView;
            ViewMemoriesEmptyView listEmptyView = (ViewMemoriesEmptyView) rootView.findViewById(id);
            if (listEmptyView == null) {
                break missingId;
            }
            id = R.id.memoryViewer;
            MemoryViewerView memoryViewer = (MemoryViewerView) rootView.findViewById(id);
            if (memoryViewer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tooltipAnchor;
            // No cast here: tooltipAnchor is kept as a plain View, so any view class with that id
            // is accepted.
            View tooltipAnchor = rootView.findViewById(id);
            if (tooltipAnchor == null) {
                break missingId;
            }
            id = R.id.tvLocation;
            TextView tvLocation = (TextView) rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }
            // The root is passed twice, as rootView and as rootLayout; a root that is not a
            // ConstraintLayout fails this cast with ClassCastException.
            return new ActivityMemoryViewerBinding((ConstraintLayout) rootView, imgClose, listEmptyView, memoryViewer, recyclerView, (ConstraintLayout) rootView, tooltipAnchor, tvLocation);
        }
        // For example, if listEmptyView and tvLocation were both absent, the message would name
        // listEmptyView, the first one searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
