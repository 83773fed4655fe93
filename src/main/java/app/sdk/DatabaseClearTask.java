/*
 * Empties the SDK's local SQLite tables and then runs the helper's onCreate on the emptied
 * database.
 */
package app.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.sdk.core.storage.db.sqlite.DatabaseHelper;

public class DatabaseClearTask implements java.lang.Runnable {

    public final Context context;

    public DatabaseClearTask(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase database = helper.getReadableDatabase();
        // Rows are deleted but the tables are kept; a failing statement throws out of run before
        // the database is closed.
        database.execSQL("DELETE FROM network_logs");
        database.execSQL("DELETE FROM instabug_logs");
        database.execSQL("DELETE FROM sdk_event");
        database.execSQL("DELETE FROM sdk_api");
        database.execSQL("DELETE FROM attachments");
        database.execSQL("DELETE FROM crashes_table");
        database.execSQL("DELETE FROM bugs_table");
        database.execSQL("DELETE FROM experiments_table");
        // onCreate runs after all deletes on the same open database, so whatever it sets up is
        // applied to the empty tables.
        helper.onCreate(database);
        database.close();
        helper.close();
    }
}
