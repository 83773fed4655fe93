/*
 * Handles one session state change for an ApiUsageTracker on an IO thread. On FINISH it saves the
 * tracker's list and map with the stored session start time, then empties both. For every state it
 * then queues an uploader launch when an application context exists, or logs an error otherwise.
 */
package app.sdk.session;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.Objects;

import app.sdk.session.ApiUsageTracker.SessionStateListener;
import app.sdk.core.session.upload.SessionApiUploader;
import app.sdk.core.session.upload.UploaderServiceLauncher;

public class SessionFinishTask implements Runnable {
    public final SessionStateListener owner;
    public final SessionState sessionState;

    public SessionFinishTask(SessionStateListener owner, SessionState sessionState) {
        this.owner = owner;
        this.sessionState = sessionState;
    }

    @Override
    public void run() {
        ApiUsageTracker tracker = owner.tracker;
        SessionState sessionState = this.sessionState;
        Objects.requireNonNull(tracker);
        long sessionStartedAt = SettingsManager.getInstance().getSessionStartedAt();
        if (sessionState == SessionState.FINISH) {
            // The synchronized list is copied into a plain ArrayList before saving, while the
            // map's live values view is passed directly.
            SessionApiUploader.saveApis(new ArrayList<>(tracker.apiList), sessionStartedAt);
            SessionApiUploader.saveApis(tracker.apisByName.values(), sessionStartedAt);
            // Clearing after both saves resets the counts for the next session.
            tracker.apiList.clear();
            tracker.apisByName.clear();
        }
        // Runs for every state, not just FINISH.
        Context context = Instabug.getApplicationContext();
        if (context != null) {
            PoolProvider.postIOTask(new UploaderServiceLauncher(context));
        } else {
            InstabugSDKLogger.e("UploaderServiceLauncher", "Context is null.");
        }
    }
}
