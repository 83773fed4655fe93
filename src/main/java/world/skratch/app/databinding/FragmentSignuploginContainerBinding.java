/*
 * Binds the fragment_signuplogin_container layout: a FrameLayout root holding a FrameLayout
 * container and a child with the content id, typed as a plain View. inflate produces the tree and
 * calls bind. bind looks up fragmentContainerSC, then content, and builds the holder only when
 * both are found.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class FragmentSignuploginContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerSC;
    /**
     * Typed as View, so bind applies no cast and accepts any widget type with the content id.
     */
    @NonNull
    public final View content;

    public FragmentSignuploginContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainerSC, @NonNull View content) {
        this.rootView = rootView;
        this.fragmentContainerSC = fragmentContainerSC;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignuploginContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignuploginContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached. The addView
        // call below does the attaching and needs parent to be non-null when the flag is true.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_signuplogin_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignuploginContainerBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks out with id set to that lookup's id. For example, if
        // content is absent, the error names content, since fragmentContainerSC was already found.
        missingId: {
            id = R.id.fragmentContainerSC;
            FrameLayout fragmentContainerSC = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainerSC == null) {
                break missingId;
            }
            id = R.id.content;
            View content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            // Only the root is cast to FrameLayout here; a layout with another root type fails
            // with ClassCastException.
            return new FragmentSignuploginContainerBinding((FrameLayout) rootView, fragmentContainerSC, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
