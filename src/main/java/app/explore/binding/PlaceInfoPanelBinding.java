/*
 * Exposes the views of a LinearLayout-rooted place panel: title and subtitle texts, a badge icon,
 * icon-and-text buttons, lived and no-memories buttons, two visited-state buttons, an image and
 * bottom texts. The twenty-one constructor arguments are assigned by position to public fields,
 * and getRoot returns the outer LinearLayout.
 */
package app.explore.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonIconText;
import world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonLived;
import world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonNoMemories;
import world.skratch.app.scenes.view.AppHandlerView;
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButtonWithText;

public final class PlaceInfoPanelBinding implements ViewBinding {
    public final FrameLayout bottomFrame;
    public final LinearLayout bottomLayout;
    public final TIButtonIconText iconButtonFirst;
    public final TIButtonIconText iconButtonSecond;
    public final FrameLayout frame;
    public final ImageView imageView;
    public final AppCompatImageView badgeIcon;
    public final TextView subtitleText;
    public final LinearLayout innerLayout;
    public final TIButtonLived livedButton;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView titleText;
    public final TIButtonNoMemories noMemoriesButton;
    public final LinearLayout rootLayout;
    public final Space spacer;
    public final VisitedStateButtonWithText stateButtonFirst;
    public final VisitedStateButtonWithText stateButtonSecond;

    public PlaceInfoPanelBinding(LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, TIButtonIconText tIButtonIconText, TIButtonIconText tIButtonIconText2, TIButtonLived tIButtonLived, TIButtonNoMemories tIButtonNoMemories, VisitedStateButtonWithText visitedStateButtonWithText, VisitedStateButtonWithText visitedStateButtonWithText2, LinearLayout linearLayout2, CardView cardView, ImageView imageView2, LinearLayout linearLayout3, Space space, FrameLayout frameLayout2, Space space2, TextView textView3, TextView textView4, AppHandlerView appHandlerView) {
        this.rootLayout = linearLayout;
        this.frame = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.badgeIcon = appCompatImageView;
        // Paired views are assigned First then Second in argument order: iconButtonFirst comes
        // from the first TIButtonIconText, and stateButtonFirst from the first
        // VisitedStateButtonWithText.
        this.iconButtonFirst = tIButtonIconText;
        this.iconButtonSecond = tIButtonIconText2;
        this.livedButton = tIButtonLived;
        this.noMemoriesButton = tIButtonNoMemories;
        this.stateButtonFirst = visitedStateButtonWithText;
        this.stateButtonSecond = visitedStateButtonWithText2;
        this.innerLayout = linearLayout2;
        // imageView takes the ImageView that follows the CardView argument, and bottomLayout the
        // third LinearLayout.
        this.imageView = imageView2;
        this.bottomLayout = linearLayout3;
        // spacer is the first Space argument; bottomFrame is the second FrameLayout, which comes
        // after it.
        this.spacer = space;
        this.bottomFrame = frameLayout2;
        // textFirst and textSecond are the third and fourth TextView arguments; the first two fill
        // titleText and subtitleText.
        this.textFirst = textView3;
        this.textSecond = textView4;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
