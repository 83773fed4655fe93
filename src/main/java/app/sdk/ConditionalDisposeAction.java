/*
 * Disposes the delegate's session subscription when run, but only if it was built with
 * shouldDispose true; otherwise run does nothing.
 */
package app.sdk;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class ConditionalDisposeAction implements Action {
    public final boolean shouldDispose;
    public final InstabugDelegate sessionManager;

    public ConditionalDisposeAction(InstabugDelegate sessionManager, boolean shouldDispose) {
        this.sessionManager = sessionManager;
        this.shouldDispose = shouldDispose;
    }

    @Override
    public void run() throws Exception {
        if (shouldDispose) {
            Disposable sessionSubscription = sessionManager.sessionSubscription;

            if (sessionSubscription != null) {
                sessionSubscription.dispose();
                // Clearing the field after disposing makes a later run a no-op.
                sessionManager.sessionSubscription = null;
            }
        }
    }
}
