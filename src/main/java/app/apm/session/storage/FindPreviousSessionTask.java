/*
 * Finds the session stored just before a given session id. It opens the store's database and
 * selects rows whose session_id compares lower than the id. It keeps the one with the latest
 * started_at and builds a record from it with the store's readSession. It returns null for a null
 * id or when no row matches.
 */
package app.apm.session.storage;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

public class FindPreviousSessionTask implements ReturnableExecutable {
        public final String sessionId;
        public final SessionStore store;

        public FindPreviousSessionTask(SessionStore store, String sessionId) {
            this.sessionId = sessionId;
            this.store = store;
        }

        @Override
        public Object execute() throws Exception {
            // Comparing against a null id matches no row
            if (sessionId == null) {
                return null;
            }

            // The database is opened only after the null check, so a null id never opens it.
            SQLiteDatabaseWrapper database = store.databaseManager.openDatabase();

            // Latest session that comes before the given one
            String query = "SELECT * FROM apm_session_table"
                    + " where session_id"
                    + " < ?"
                    + " ORDER BY started_at DESC"
                    + " LIMIT 1";

            Cursor cursor = null;
            try {
                cursor = database.rawQuery(query, new String[]{sessionId});
                // readSession reads from the cursor's current row, so the cursor must be moved to
                // the first row before that call.
                if (cursor != null && cursor.moveToFirst()) {
                    return store.readSession(cursor);
                }

                return null;
            } finally {
                // The cursor is closed before the database, on both return and exception.
                if (cursor != null) {
                    cursor.close();
                }
                database.close();
            }
        }
    }
