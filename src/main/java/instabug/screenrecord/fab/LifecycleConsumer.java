/*
 * Keeps the recording button tied to the foreground activity. On RESUMED it measures the current
 * activity's display in pixels and attaches a fresh overlay. On PAUSED it detaches the overlay and
 * hint, so nothing stays on a window that is leaving. All other lifecycle events are ignored.
 */
package instabug.screenrecord.fab;

import io.reactivex.functions.Consumer;

import android.app.Activity;

import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;

public class LifecycleConsumer implements Consumer<ActivityLifeCycleEvent> {
    public final ScreenRecordingFab fab;

    public LifecycleConsumer(ScreenRecordingFab fab) {
        this.fab = fab;
    }

    @Override
    public void accept(ActivityLifeCycleEvent activityLifeCycleEvent) throws Exception {
        switch (activityLifeCycleEvent) {
            case RESUMED:
                Activity activity =
                        InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
                // Without a current activity there is no window to attach to, so a warning is
                // logged and sizes are left unchanged.
                if (activity == null) {
                    InstabugSDKLogger.w("ScreenRecordingFab", "current activity equal null");
                    return;
                }
                // The sizes must be stored before attaching, because moveTo and snapToEdge read
                // screenWidth and screenHeight from the shared object.
                fab.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                fab.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                fab.attachToActivity(activity, fab.screenWidth, fab.screenHeight);
                break;
            case PAUSED:
                fab.removeFab();
                fab.removeHint();
                break;
        }
    }

}
