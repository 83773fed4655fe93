/*
 * Consumes SDK core events and calls the delegate's onNetworkActivated only for an event whose
 * type is "network" and whose value is "activated".
 */
package app.sdk;

import io.reactivex.functions.Consumer;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;

public class NetworkActivatedListener implements Consumer {

    public final InstabugDelegate delegate;

    public NetworkActivatedListener(InstabugDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast assumes every emitted object is an SDKCoreEvent; any other type throws
        // ClassCastException.
        SDKCoreEvent sdkCoreEvent = (SDKCoreEvent) o;
        if (sdkCoreEvent.getType().equals("network") && sdkCoreEvent.getValue().equals("activated")) {
            delegate.onNetworkActivated();
        }
    }
}
