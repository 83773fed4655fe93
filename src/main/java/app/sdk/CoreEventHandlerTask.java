/*
 * Handles one SDK core event for the welcome-message listener, using the delegate and
 * welcome-message state that the listener carries. An invocation event only marks the welcome
 * message event as handled. A foreground status of "available", when the foreground is not busy,
 * shows the message in the listener's state and then marks it handled.
 */
package app.sdk;

import android.annotation.SuppressLint;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage;

public class CoreEventHandlerTask implements Runnable {

    public final InstabugDelegate.WelcomeMessageEventListener listener;
    public final SDKCoreEvent event;

    public CoreEventHandlerTask(InstabugDelegate.WelcomeMessageEventListener listener, SDKCoreEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @SuppressLint("NULL_DEREFERENCE")
    @Override
    public void run() {
        InstabugDelegate instabugDelegate = listener.instabugDelegate;
        WelcomeMessage.State state = listener.state;
        switch (event.getType()) {
            case "invocation":
                instabugDelegate.onWelcomeMessageEventHandled();
                break;
            case "foreground_status":
                // The value is compared ignoring case, so "Available" also matches.
                if (event.getValue().equalsIgnoreCase("available") && !InstabugCore.isForegroundBusy()) {
                    instabugDelegate.showWelcomeMessage(state);
                    instabugDelegate.onWelcomeMessageEventHandled();
                }
                break;
            default:
                break;
        }
        // Removing this task from the delegate's handler drops any pending posts of this same
        // instance, so it does not run again for this event.
        listener.instabugDelegate.handler.removeCallbacks(this);
    }
}
