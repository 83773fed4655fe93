/*
 * Holds the database manager that the session tasks open databases through. It turns a row of
 * apm_session_table into a SessionRecord, and the tasks call readSession on rows they query.
 */
package app.apm.session.storage;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;

import app.apm.model.SessionRecord;

public class SessionStore implements SessionDao {
    public final DatabaseManager databaseManager;
    public final ExceptionHandler exceptionHandler;

    public SessionStore(DatabaseManager databaseManager, ExceptionHandler exceptionHandler) {
        this.databaseManager = databaseManager;
        this.exceptionHandler = exceptionHandler;
    }

    /**
     * Reads the cursor's current row, so the caller must have moved the cursor onto a row first.
     * Columns are found by name, so the column order in the query does not matter.
     */
    public final SessionRecord readSession(Cursor cursor) {
        final int sessionIdCol = cursor.getColumnIndex("session_id");
        final int coreSessionIdCol = cursor.getColumnIndex("core_session_id");
        final int osCol = cursor.getColumnIndex("os");
        final int appVersionCol = cursor.getColumnIndex("app_version");
        final int uuidCol = cursor.getColumnIndex("uuid");
        final int durationCol = cursor.getColumnIndex("duration");
        final int startedAtCol = cursor.getColumnIndex("started_at");
        final int terminationCodeCol = cursor.getColumnIndex("termination_code");
        final int syncStatusCol = cursor.getColumnIndex("sync_status");

        String id = cursor.getString(sessionIdCol);
        String coreId = cursor.getString(coreSessionIdCol);
        String os = cursor.getString(osCol);
        String appVersion = cursor.getString(appVersionCol);
        String uuid = cursor.getString(uuidCol);
        long duration = cursor.getLong(durationCol);
        long startTimeMicros = cursor.getLong(startedAtCol);
        int terminationCode = cursor.getInt(terminationCodeCol);
        // The sync status is read but not kept in the record
        cursor.getInt(syncStatusCol);
        // A record read back always has a start nano time of 0. InsertSessionTask instead passes
        // the session's real nano time.
        return new SessionRecord(id, coreId, os, appVersion, uuid, duration, startTimeMicros, 0L, terminationCode);
    }
}
