/*
 * Stores one network log for a session by inserting it into the source, then updates that
 * session's counts in the session cache and trims stored logs. Trimming runs in a set order: first
 * the session is cut to its per-session limit, then the whole store is cut to the store limit.
 * Both limits are read from settings on each call.
 */
package app.apm.migration;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.model.common.Session;

import app.apm.session.storage.SessionCache;
import app.di.ApmServiceLocator;
import app.logging.ApmLogger;
import app.settings.ApmSettings;
import app.settings.DefaultApmSettings;

public class NetworkLogMigrator {
    public final ApmSettings settings;
    public final SessionSource source;
    public final NetworkLogSink sink;

    public ApmLogger tracker = ApmServiceLocator.getLogger();

    public final SessionCache sessionCache;


    public NetworkLogMigrator(SessionSource source, NetworkLogSink sink, ApmSettings settings, SessionCache cache) {
        this.source = source;
        this.sink = sink;
        this.settings = settings;
        this.sessionCache = cache;
    }

    public void migrateNetworkLog(APMNetworkLog networkLog, Session session) {
        if (this.sessionCache == null) {
            return;
        }
        long rowId = ((NetworkLogCache) this.source).insert(session.getId(), networkLog);
        tracker.log("Migrated network request: " + networkLog.getUrl());

        // Counting and trimming run only when the insert returned a positive row id. The URL is
        // logged before this check, so a failed insert is logged too.
        if (rowId > 0) {
            sessionCache.incrementNetworkLogCount(session.getId(), 1);

            long sessionLimit = ((DefaultApmSettings) settings).getNetworkLogLimitPerSession();

            // Number of logs removed to keep the session within its limit
            int droppedCount = ((NetworkLogCache) source).trimSessionToLimit(
                    session.getId(),
                    sessionLimit
            );

            // The dropped count is added only when the per-session trim actually removed logs.
            if (droppedCount > 0) {
                sessionCache.addDroppedNetworkLogCount(session.getId(), droppedCount);
            }

            // The store-wide trim runs after the per-session trim, and nothing records how many
            // logs it removes.
            long storeLimit = ((DefaultApmSettings) settings).getNetworkLogStoreLimit();
            ((NetworkLogCache) source).trimToLimit(storeLimit);
        }
    }
}
