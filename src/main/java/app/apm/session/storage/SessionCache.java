/*
 * Declares operations on a cache of sessions keyed by core session id. It has open, close, clear
 * and flush calls, a lookup, and setters and counters for per-session fields.
 */
package app.apm.session.storage;

import app.apm.model.SessionCacheEntry;

public interface SessionCache {
    void open();

    void close();

    void clear();

    void flush();

    SessionCacheEntry getSession(String coreSessionId);

    void setCoreSessionId(String coreSessionId, int afterRestartId);

    /**
     * The migrator calls this with the number of logs its per-session trim removed.
     */
    void addDroppedNetworkLogCount(String coreSessionId, int count);

    /**
     * The migrator calls this with 1 after each log it stores.
     */
    void incrementNetworkLogCount(String coreSessionId, int count);

    void setAppVersion(String coreSessionId, int incremented);

    void setTerminationCode(String coreSessionId, int terminationCode);

    void markMigrated(String coreSessionId, int i);

    void setDuration(String coreSessionId, int duration);

    void setSyncStatus(String coreSessionId, int synced);
}
