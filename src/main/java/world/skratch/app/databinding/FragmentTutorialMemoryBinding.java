/*
 * Binds the tutorial memory layout, a video view with a thumbnail view, to typed fields. inflate
 * builds the tree from the layout resource and passes it to bind, which looks up each required
 * child in turn and throws on the first one missing; the root must be a ConstraintLayout for
 * bind's cast to succeed.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;
import world.skratch.app.scenes.signuponboarding.tutorial.memory.TutorialVideoView;

public final class FragmentTutorialMemoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TutorialVideoView videoView;
    @NonNull
    public final View viewThumbnail;

    public FragmentTutorialMemoryBinding(@NonNull ConstraintLayout rootView, @NonNull TutorialVideoView videoView, @NonNull View viewThumbnail) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.viewThumbnail = viewThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialMemoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching happens on the
        // next lines, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_tutorial_memory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialMemoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.videoView;
            // Looked up first, so when both views are missing the error names videoView.
            TutorialVideoView videoView = (TutorialVideoView) rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.viewThumbnail;
            View viewThumbnail = rootView.findViewById(id);
            if (viewThumbnail == null) {
                break missingId;
            }
            return new FragmentTutorialMemoryBinding((ConstraintLayout) rootView, videoView, viewThumbnail);
        }
        // id still holds the identifier whose lookup returned null, so getResourceName turns it
        // into the full resource name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
