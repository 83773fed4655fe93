/*
 * Counts calls to public SDK APIs by name and hands the counts off when a session ends. The
 * constructor subscribes a listener to the session state bus, and each state event posts a
 * SessionFinishTask to the IO pool. On FINISH, that task saves and clears this tracker's
 * collections, so track and the task touch the same concurrent map from different threads.
 */
package app.sdk.session;

import android.annotation.SuppressLint;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.instabug.library.analytics.model.Api;
import com.instabug.library.core.eventbus.SessionStateEventBus;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.util.threading.PoolProvider;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressFBWarnings(value = {"URF_UNREAD_FIELD", "DLS_DEAD_LOCAL_STORE", "DLS_DEAD_LOCAL_STORE"})
public class ApiUsageTracker {
    // Does no work on the emitting thread beyond posting the task; the cast assumes the bus emits
    // SessionState values.
    public static class SessionStateListener implements Consumer {
        final ApiUsageTracker tracker;
        public SessionStateListener(ApiUsageTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void accept(Object o) throws Exception {
            final SessionState sessionState = (SessionState) o;
            PoolProvider.postIOTask(new SessionFinishTask(this, sessionState));
        }
    }
    // A dictionary that stores the api usage count with its name as a key
    public final Map<String, Api> apisByName = new ConcurrentHashMap<>();
    // Creating synchronized list to make it thread safe
    public final List<Api> apiList = Collections.synchronizedList(new ArrayList<>());
    // Holds the session bus subscription from construction onward; nothing here disposes it.
    public Disposable subscription;

    public ApiUsageTracker() {
       final SessionStateListener listener = new SessionStateListener(this);
        // Each tracker instance adds its own subscription, so two trackers would both react to the
        // same session event.
        subscription = SessionStateEventBus.getInstance().subscribe(listener);
    }

    /**
     * A method that computes the count of the specified api name
     *
     * @param apiName represent the name of the api
     */
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void track(String apiName, boolean isDeprecated, Api.Parameter... apiParameters) {
        // The first call for a name stores a fresh Api from createApi, and later calls increment
        // that stored object. A first call for "show" followed by two more leaves one "show"
        // entry, incremented twice after creation.
        final Api existingAPi = apisByName.get(apiName);
        if (existingAPi != null) {
            // Incrementing the api usage count
            existingAPi.incrementCount();
            // Re-putting the same object leaves the entry unchanged, because the increment already
            // happened on the stored object.
            apisByName.put(apiName, existingAPi);
        } else {
            // isDeprecated and the parameters only take effect on the first call for a name; later
            // calls ignore them.
            final Api constructedApi = createApi(apiName, isDeprecated, apiParameters);
            apisByName.put(apiName, constructedApi);
        }
    }

    public final Api createApi(String apiName, boolean isDeprecated, Api.Parameter... apiParameters) {
        final Api api = new Api();
        api.setApiName(apiName);
        api.setDeprecated(isDeprecated);
        // A null varargs array gives an empty list. Otherwise the parameters are copied into a new
        // modifiable ArrayList, so later changes to the caller's array do not show up.
        final List<Api.Parameter> apiParametersList = apiParameters != null ? new ArrayList<>(Arrays.asList(apiParameters)) : new ArrayList<>();
        api.setParameters(apiParametersList);
        return api;
    }
}
