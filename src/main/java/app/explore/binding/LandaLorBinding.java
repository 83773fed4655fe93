/*
 * Holds the views of a ConstraintLayout screen with four LandaLorItemView rows and a bottom
 * layout; callers reach them through the public fields and get the outer ConstraintLayout from
 * getRoot.
 */
package app.explore.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.map.landalor.view.LandaLorItemView;
import world.skratch.app.scenes.view.AppHandlerView;

public final class LandaLorBinding implements ViewBinding {
    public final LandaLorItemView cityItem;
    public final ConstraintLayout bottomLayout;
    public final LandaLorItemView countryItem;
    public final ConstraintLayout rootLayout;
    public final LandaLorItemView regionItem;
    public final LandaLorItemView worldItem;
    public final TextView titleText;

    public LandaLorBinding(ConstraintLayout constraintLayout, LandaLorItemView landaLorItemView, LandaLorItemView landaLorItemView2, LandaLorItemView landaLorItemView3, LandaLorItemView landaLorItemView4, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, AppHandlerView appHandlerView) {
        this.rootLayout = constraintLayout;
        // The four item views arrive in city, region, country, world order, and titleText is taken
        // from the second TextView argument, not the first.
        this.cityItem = landaLorItemView;
        this.regionItem = landaLorItemView2;
        this.countryItem = landaLorItemView3;
        this.worldItem = landaLorItemView4;
        this.bottomLayout = constraintLayout2;
        this.titleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
