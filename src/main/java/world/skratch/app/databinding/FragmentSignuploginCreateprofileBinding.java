/*
 * Binds fragment_signuplogin_createprofile, whose FrameLayout root must contain one child,
 * fragmentContainerSC, which is also a FrameLayout. Both inflate overloads lead to bind, which
 * returns the holder or throws a NullPointerException naming the missing id.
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

public final class FragmentSignuploginCreateprofileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerSC;

    public FragmentSignuploginCreateprofileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainerSC) {
        this.rootView = rootView;
        this.fragmentContainerSC = fragmentContainerSC;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignuploginCreateprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignuploginCreateprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The parent only lends layout params, and
        // addView attaches the root when asked, failing if parent is null.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_signuplogin_createprofile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignuploginCreateprofileBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the error path can only ever report fragmentContainerSC.
        missingId: {
            id = R.id.fragmentContainerSC;
            FrameLayout fragmentContainerSC = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainerSC == null) {
                break missingId;
            }
            // The root must itself be a FrameLayout for this cast to succeed; otherwise a
            // ClassCastException is thrown after the child was found.
            return new FragmentSignuploginCreateprofileBinding((FrameLayout) rootView, fragmentContainerSC);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
