/*
 * Reacts to SDK core events by starting VP customization once remote features have been fetched.
 */
package app.sdk;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Consumer;

import com.instabug.library.Feature;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;

import app.sdk.customization.VpCustomizationTask;

/**
 * Handles the features fetched event: when vp customization is enabled,
 * posts the customization task to the main thread.
 */
public class FeaturesFetchedConsumer implements Consumer {

    public final InstabugDelegate sessionManager;

    public FeaturesFetchedConsumer(InstabugDelegate sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void accept(Object o) throws Exception {
        SDKCoreEvent event = (SDKCoreEvent) o;
        // The type match ignores case, but the value must be exactly "fetched"; any other event is
        // ignored.
        if (event.getType().equalsIgnoreCase("features")) {
            if (event.getValue().equals("fetched")) {
                // The feature state is read when the event arrives, so customization is decided
                // once per fetched event.
                if (FeaturesManager.getInstance().getFeatureState(Feature.VP_CUSTOMIZATION) == Feature.State.ENABLED) {
                    // A new main-looper Handler is made for each event, and post only queues the
                    // task, so accept returns before customization runs.
                    new Handler(Looper.getMainLooper()).post(
                            new VpCustomizationTask()
                    );

                }
            }
        }
    }
}
