/*
 * Positions the recording hint just left of the floating button and vertically centred on it. It
 * runs after the hint has been laid out, so its measured width and height are available.
 */
package instabug.screenrecord.fab;

import android.widget.FrameLayout;

public class HintPositioner implements Runnable {
    public final ScreenRecordingFab fab;
    public final FrameLayout.LayoutParams layoutParams1;

    public HintPositioner(ScreenRecordingFab fab, FrameLayout.LayoutParams layoutParams1) {
        this.fab = fab;
        this.layoutParams1 = layoutParams1;
    }

    @Override
    public void run() {
        // Nothing happens if either the hint or the button params were cleared before this ran.
        if (fab.hintView != null) {
            if (fab.layoutParams != null) {
                // Subtracting the hint width makes the hint end at the button's left edge.
                layoutParams1.leftMargin = fab.layoutParams.leftMargin - fab.hintView.getWidth();
                layoutParams1.rightMargin = fab.screenWidth - fab.layoutParams.leftMargin;
                // When the params height equals fabSize, as attachToActivity creates them, this
                // centres the hint on the button: fabSize 168 and hint height 60 give top + 54.
                layoutParams1.topMargin = fab.layoutParams.topMargin +
                        (((fab.layoutParams.height + fab.fabSize) / 2) - fab.hintView.getHeight()) / 2;

                fab.hintView.setLayoutParams(layoutParams1);
            }
        }
    }
}
