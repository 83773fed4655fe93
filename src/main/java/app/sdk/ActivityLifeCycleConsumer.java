/*
 * Counts started activities from lifecycle events and ends the shared SessionManager's session
 * once that count drops to zero, unless a foreground service is running. Each STOPPED event saves
 * feature flags to shared preferences before the count is checked, so they are saved even when the
 * session stays open.
 */
package app.sdk;

import android.app.ActivityManager;
import android.content.Context;

import io.reactivex.functions.Consumer;

import com.instabug.library.Instabug;
import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.util.InstabugSDKLogger;

public class ActivityLifeCycleConsumer implements Consumer {

    public final SessionManager sessionManager;

    public ActivityLifeCycleConsumer(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any object that is not an ActivityLifeCycleEvent throws a ClassCastException out of
        // accept.
        ActivityLifeCycleEvent event = (ActivityLifeCycleEvent) o;
        switch (event) {
            case STARTED:
                // Only STARTED raises the count and only STOPPED lowers it; every other event
                // leaves it unchanged.
                sessionManager.startedActivitiesCount++;
                break;

            case STOPPED: {
                Context applicationContext = Instabug.getApplicationContext();
                if (applicationContext != null) {
                    FeaturesManager.getInstance().saveFeaturesToSharedPreferences(applicationContext);
                } else {
                    InstabugSDKLogger.w("SessionManager",
                            "unable to saveFeaturesToSharedPreferences due to null appContext");
                }
                // Once the last started activity stops, the session is ended unless a foreground service runs
                if (--sessionManager.startedActivitiesCount == 0 && Instabug.getApplicationContext() != null) {
                    // "activity" is the ACTIVITY_SERVICE name, so this yields the system
                    // ActivityManager.
                    ActivityManager activityManager = (ActivityManager) Instabug.getApplicationContext()
                            .getSystemService("activity");
                    boolean hasForegroundService = false;
                    if (activityManager != null) {
                        // Integer.MAX_VALUE asks for every running service the system reports; the
                        // loop stops at the first foreground one.
                        for (ActivityManager.RunningServiceInfo serviceInfo
                                : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                            if (serviceInfo.foreground) {
                                hasForegroundService = true;
                                break;
                            }
                        }
                    }
                    // With a foreground service the session is left open when the last activity
                    // stops.
                    if (!hasForegroundService) {
                        sessionManager.endSession();
                    }
                }
                break;
            }

            default:
                break;
        }

    }
}
