/*
 * Holds typed references to the views of a layout rooted in a LinearLayout. These include a
 * ConstraintLayout Group, an image, a nested scroll view, an error-view binding, two RecyclerViews
 * and five TextViews. The constructor receives views that were found elsewhere and copies them
 * into public final fields. getRoot exposes the LinearLayout as the binding's root.
 */
package app.explore.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ExploreCitiesBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * A ConstraintLayout Group, so a visibility change set on it applies to every view the layout
     * lists as its members.
     */
    public final Group group;

    public final ConstraintLayout container;

    public final ImageView image;

    public final NestedScrollView scrollView;

    /**
     * A nested ErrorViewBinding rather than a View; its children are reached through it.
     */
    public final ErrorViewBinding header;

    public final RecyclerView list;

    public final RecyclerView secondList;

    public final TextView title;

    public final TextView subtitle;

    public final TextView value;

    public final TextView detail;

    public final TextView footer;

    /**
     * list and secondList are both RecyclerViews, and title, subtitle, value, detail and footer
     * are all TextViews. The compiler cannot catch a swap among them, so arguments must follow
     * this exact parameter order.
     */
    public ExploreCitiesBinding(
            LinearLayout rootView,
            Group group,
            ConstraintLayout container,
            AppCompatImageView icon,
            ImageView image,
            NestedScrollView scrollView,
            LinearLayout header,
            ErrorViewBinding errorView,
            RecyclerView list,
            RecyclerView secondList,
            TextView title,
            TextView subtitle,
            TextView value,
            TextView detail,
            TextView footer
    ) {
        this.rootView = rootView;
        this.group = group;
        this.container = container;
        this.image = image;
        this.scrollView = scrollView;
        // The header field is filled from the errorView argument, the ErrorViewBinding, not from
        // the LinearLayout parameter named header.
        this.header = errorView;
        this.list = list;
        this.secondList = secondList;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.detail = detail;
        this.footer = footer;
    }

    /**
     * Returns the LinearLayout root, widened to View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
