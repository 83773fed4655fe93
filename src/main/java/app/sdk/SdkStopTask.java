/*
 * Undoes the start sequence. It saves features, unregisters the uncaught exception handler, stops
 * log capture and unregisters the delegate's local broadcast receiver. It then disposes the core
 * events subscription and puts invocation listening to sleep. An exception at any step skips the
 * rest and is only logged.
 */
package app.sdk;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.util.InstabugSDKLogger;

import app.sdk.crash.handler.UncaughtExceptionHandlerRegistry;
import app.sdk.logging.LogsCaptureController;
import io.reactivex.disposables.Disposable;

public class SdkStopTask implements Runnable {

    public final InstabugDelegate sessionManager;

    public SdkStopTask(InstabugDelegate sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void run() {
        try {
            Context context = Instabug.getApplicationContext();
            if (context != null) {
                // Features are saved first, so they are saved as of the stop even if a later step
                // throws.
                FeaturesManager.getInstance().saveFeaturesToSharedPreferences(context);
            }

            UncaughtExceptionHandlerRegistry.unRegisterUncaughtExceptionHandler();

            LogsCaptureController.getInstance().stopCapturing();

            // The receiver is unregistered only when the delegate has a context, because
            // LocalBroadcastManager needs one.
            if (sessionManager.getContext() != null) {
                LocalBroadcastManager.getInstance(sessionManager.getContext())
                        .unregisterReceiver(sessionManager.localBroadcastReceiver);
            }

            Disposable coreEventsSubscription = sessionManager.coreEventsSubscription;
            if (coreEventsSubscription != null) {
                coreEventsSubscription.dispose();
                // Nulling the field after disposing lets a second stop skip disposal.
                sessionManager.coreEventsSubscription = null;
            }

            InstabugSDKLogger.d("InstabugDelegate", "Stopping Instabug SDK invocation listeners");
            InvocationManager.getInstance().sleep();
        } catch (Exception e) {
            InstabugSDKLogger.e("InstabugDelegate", e.getMessage(), e);
        }
    }
}
