/*
 * Holds the views of a ConstraintLayout-rooted search bar: a SearchView, a label and two icons;
 * getRoot returns the outer layout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.view.SearchView;

public final class SearchBarBinding implements ViewBinding {
    public final ImageView leftIcon;
    public final TextView labelText;
    public final ConstraintLayout rootLayout;
    public final ImageView rightIcon;
    public final SearchView searchView;

    public SearchBarBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, SearchView searchView2, TextView textView) {
        this.rootLayout = constraintLayout;
        // leftIcon and rightIcon take the first and second ImageView arguments, which follow a
        // FrameLayout in the constructor.
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.searchView = searchView2;
        this.labelText = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
