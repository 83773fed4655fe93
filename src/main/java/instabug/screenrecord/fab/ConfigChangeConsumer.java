/*
 * Rebuilds the recording button overlay whenever a configuration event carries a new configuration
 * and there is a current activity. It tears down the old overlay and hint, then converts the new
 * dp screen size to pixels and reattaches at those dimensions.
 */
package instabug.screenrecord.fab;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.res.Configuration;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import app.sdk.plugin.ConfigurationEventBus;

public class ConfigChangeConsumer implements Consumer<ConfigurationEventBus> {
    public final ScreenRecordingFab fab;

    public ConfigChangeConsumer(ScreenRecordingFab fab) {
        this.fab = fab;
    }

    @Override
    public void accept(ConfigurationEventBus configEvent) throws Exception {
        // A null configuration, or a null current activity, leaves the existing overlay untouched.
        Configuration newConfig = configEvent.configuration;
        if (newConfig != null) {
            Activity activity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
            if (activity != null) {
                fab.removeFab();
                fab.removeHint();
                // Clearing the shared params makes attachToActivity take its first-time branch, so
                // the button goes back to the configured corner instead of its dragged position.
                fab.layoutParams = null;
                // dp times density gives pixels, e.g. 360 dp at density 3.0 gives 1080 px; the
                // cast truncates any fraction.
                fab.screenWidth = (int) (newConfig.screenWidthDp * activity.getApplicationContext().getResources().getDisplayMetrics().density);
                fab.screenHeight = (int) (newConfig.screenHeightDp * activity.getApplicationContext().getResources().getDisplayMetrics().density);
                fab.attachToActivity(activity, fab.screenWidth, fab.screenHeight);
            }
        }
    }
}
