/*
 * Observes a Completable: on completion it records that the first session has passed, and on error
 * it only logs, leaving the first-session flag unchanged.
 */
package app.sdk;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.observers.DisposableCompletableObserver;

public class FirstSessionObserver extends DisposableCompletableObserver {

    public final SessionManager sessionManager;

    public FirstSessionObserver(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onComplete() {
        SettingsManager.getInstance().setIsFirstSession(false);
    }

    @Override
    public void onError(Throwable e) {
        // The log message is the exception's simple class name, with the throwable attached.
        InstabugSDKLogger.e("SessionManager", e.getClass().getSimpleName(), e);
    }
}
