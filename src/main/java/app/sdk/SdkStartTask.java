/*
 * Starts the SDK's runtime services in order. It saves features, registers the uncaught exception
 * handler and starts log capture. It then registers for lifecycle events, subscribes a
 * CoreEventsConsumer to core events and starts invocation listening. Any exception skips the
 * remaining steps and is logged, not rethrown.
 */
package app.sdk;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventSubscriber;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.util.InstabugSDKLogger;

import app.sdk.crash.handler.UncaughtExceptionHandlerRegistry;
import app.sdk.logging.LogsCaptureController;

public class SdkStartTask implements Runnable {

    public final InstabugDelegate sessionManager;

    public SdkStartTask(InstabugDelegate sessionManager) {
        this.sessionManager = sessionManager;
    }


    @Override
    public void run() {
        try {
            // Without an application context, nothing is started.
            if (Instabug.getApplicationContext() == null) {
                return;
            }

            Context context = Instabug.getApplicationContext();
            if (context != null) {
                FeaturesManager.getInstance().saveFeaturesToSharedPreferences(context);
            }

            UncaughtExceptionHandlerRegistry.registerUncaughtExceptionHandler(Instabug.getApplicationContext());

            LogsCaptureController.getInstance().startCapturing();

            sessionManager.registerForLifeCycleEvents();
            // The subscription is kept on the delegate so SdkStopTask can dispose it; a second
            // start without a stop overwrites the stored reference.
            sessionManager.coreEventsSubscription = SDKCoreEventSubscriber.subscribe(new CoreEventsConsumer(sessionManager)
            );
            InstabugSDKLogger.d("InstabugDelegate", "Starting Instabug SDK invocation listeners");
            InvocationManager.getInstance().listen();
        } catch (Exception e) {
            InstabugSDKLogger.e("InstabugDelegate", e.getMessage(), e);
        }
    }
}
