/*
 * Overwrites a session's row in apm_session_table with the fields of a record, matching on
 * session_id, and returns the update call's result.
 */
package app.apm.session.storage;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

import app.apm.model.SessionRecord;

public class UpdateSessionTask implements ReturnableExecutable {
        public final SessionRecord record;
        public final SessionStore store;

        public UpdateSessionTask(SessionStore store, SessionRecord record) {
            this.record = record;
            this.store = store;
        }

        @Override
        public Object execute() throws Exception {
            ContentValues values = new ContentValues();
            // session_id is written with the same value the where clause matches, so the row keeps
            // its id.
            values.put("session_id", record.id);
            values.put("core_session_id", record.coreId);
            values.put("os", record.os);
            values.put("uuid", record.uuid);
            values.put("app_version", record.appVersion);
            values.put("started_at", record.startTimeMicros);
            values.put("duration", record.duration);
            // sync_status is not written, so an update leaves that column as it was.
            values.put("termination_code", record.terminationCode);
            SQLiteDatabaseWrapper database = store.databaseManager.openDatabase();
            try {
                // A record id with no matching row changes nothing.
                return database.update("apm_session_table", values, "session_id = ?", new String[]{record.id});
            } finally {
                // The database is closed whether the update returns or throws.
                database.close();
            }
        }
    }
