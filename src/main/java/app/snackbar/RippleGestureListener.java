package app.snackbar;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.featuresrequest.ui.custom.IbFrRippleView;

/**
 * Manages the tap events on the {@link IbFrRippleView}. It always consumes the events and listens to
 * long presses to animate the {@link IbFrRippleView}.
 */
public class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final IbFrRippleView rippleView;

    public RippleGestureListener(IbFrRippleView rippleView) {
        this.rippleView = rippleView;
    }

    /**
     * Taps are consumed and do nothing else. Only a long press animates the ripple and sends a
     * click.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // The ripple starts from the press point before the click event is sent.
        rippleView.animateRipple(e);
        rippleView.sendClickEvent(true);
    }
}
