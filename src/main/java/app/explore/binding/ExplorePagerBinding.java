/*
 * Binds the fragment_explore_health_container layout, whose root view is itself the
 * NonSwipeViewPager. The one-argument inflate delegates with no parent. The three-argument inflate
 * inflates without attaching, adds the view to parent when asked, then calls bind. bind makes no
 * ID lookup: it casts the root and passes it as both rootView and viewPager, so the two fields
 * refer to the same object.
 */
package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager;

public final class ExplorePagerBinding implements ViewBinding {
    @NonNull
    private final NonSwipeViewPager rootView;
    @NonNull
    public final NonSwipeViewPager viewPager;

    public ExplorePagerBinding(@NonNull NonSwipeViewPager rootView, @NonNull NonSwipeViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public NonSwipeViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ExplorePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExplorePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, not the parent. If
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_explore_health_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExplorePagerBinding bind(@NonNull View rootView) {
        // The root is cast twice to fill both fields. A root of any other type raises
        // ClassCastException, and there is no missing-view check because nothing is searched for.
        return new ExplorePagerBinding((NonSwipeViewPager) rootView, (NonSwipeViewPager) rootView);
    }
}
