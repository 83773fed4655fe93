/*
 * Writes a core session as a new row in apm_session_table and returns a record for it. The columns
 * come from the session's id, OS, uuid, app version and start time. The record's id is the
 * insert's row id as text, and it has duration 0, the session's start nano time and termination
 * code -1.
 */
package app.apm.session.storage;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;
import com.instabug.library.model.common.Session;

import app.apm.model.SessionRecord;

public class InsertSessionTask implements ReturnableExecutable {
        public final Session session;
        public final SessionStore store;

        public InsertSessionTask(SessionStore store, Session session) {
            this.session = session;
            this.store = store;
        }

        @Override
        public Object execute() throws Exception {
            ContentValues values = new ContentValues();
            values.put("core_session_id", session.getId());
            values.put("os", session.getOs());
            values.put("uuid", session.getUuid());
            values.put("app_version", session.getAppVersion());
            values.put("started_at", session.getStartTimestampMicros());
            SQLiteDatabaseWrapper database = store.databaseManager.openDatabase();
            try {
                // The returned row id becomes the record id as text; for example, row 7 gives "7".
                String sessionId = String.valueOf(database.insertWithOnConflict("apm_session_table", null, values));
                // A null app version becomes empty only in the record. The row already received
                // the raw value.
                String appVersion = session.getAppVersion() != null ? session.getAppVersion() : "";
                return new SessionRecord(sessionId, session.getId(), session.getOs(), appVersion, session.getUuid(),
                        0L, session.getStartTimestampMicros(), session.getStartNanoTime(), -1);
            } finally {
                // The database is closed whether the insert returns or throws.
                database.close();
            }
        }
    }
