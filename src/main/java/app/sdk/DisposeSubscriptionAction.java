/*
 * An Rx Action that, when its flag is set, disposes the delegate's current subscription and clears
 * the field.
 */
package app.sdk;

import io.reactivex.functions.Action;

public class DisposeSubscriptionAction implements Action {

    public final InstabugDelegate delegate;
    public final boolean disposeOnRun;

    public DisposeSubscriptionAction(InstabugDelegate delegate, boolean disposeOnRun) {
        this.delegate = delegate;
        this.disposeOnRun = disposeOnRun;
    }

    @Override
    public void run() throws Exception {
        // With disposeOnRun false, or no subscription held, running does nothing. Nulling the
        // field makes a second run a no-op.
        if (disposeOnRun && delegate.subscription != null) {
            delegate.subscription.dispose();
            delegate.subscription = null;
        }
    }
}
