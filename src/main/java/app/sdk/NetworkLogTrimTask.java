/*
 * Caps the network_logs table at its newest 100 rows, then trims the SDK's general logs. The
 * database work runs under a lock on NetworkLogDbHelper's class object, so it is serialized with
 * other code that locks on that class. If the database reports it is full, the table is dropped
 * and recreated empty instead.
 */
package app.sdk;

import android.database.sqlite.SQLiteFullException;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.util.InstabugSDKLogger;

import app.sdk.core.network.NetworkLogDbHelper;

public class NetworkLogTrimTask implements Runnable {

    public NetworkLogTrimTask() {
    }

    @Override
    public void run() {
        synchronized (NetworkLogDbHelper.class) {
            InstabugSDKLogger.d("InstabugNetworkLogDbHelper", "trim");
            SQLiteDatabaseWrapper writableDatabase = DatabaseManager.getInstance().openDatabase();
            try {
                // This limit and the OFFSET 100 in the query must match; changing only one makes
                // the count check and the delete disagree.
                long maxCount = 100;
                // Keep only the newest entries
                if (writableDatabase.queryNumEntries("network_logs") > maxCount) {
                    // Rows are ranked by date descending, and every date after the first 100 is
                    // deleted; LIMIT -1 means no limit in SQLite. Dates are stored as TEXT, so
                    // they sort as strings. Rows are matched by date, so if a date at the cutoff
                    // also appears among the first 100 rows, every row with that date is deleted.
                    writableDatabase.execSQL(
                            "DELETE FROM network_logs WHERE date IN (SELECT date FROM network_logs ORDER BY date DESC LIMIT -1 OFFSET 100)"
                    );
                }
            } catch (SQLiteFullException e) {
                // Recreate the table when the database is full
                writableDatabase.execSQL("DROP TABLE IF EXISTS network_logs");
                writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER )");
                InstabugSDKLogger.e(NetworkLogDbHelper.class, e.getMessage(), e);
            } finally {
                // Closing in finally covers both the normal path and the recovery path.
                writableDatabase.close();
            }
        }
        // Runs outside the lock, after the database is closed.
        InstabugLog.trimLogs();
    }
}
