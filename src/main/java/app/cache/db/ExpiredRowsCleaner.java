/*
 * Deletes expired rows from database tables. For each source in a batch it reads every key and
 * timestamp pair from the source's table, then deletes each row whose timestamp is older than the
 * source's retention period. The read and each deletion open and close their own database handle,
 * so all of a table's rows are read before any is deleted.
 */
package app.cache.db;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpiredRowsCleaner implements Runnable {

    public final EntryBatch batch;

    public ExpiredRowsCleaner(EntryBatch batch) {
        this.batch = batch;
    }

    @Override
    public void run() {
        for (final EntrySource source : batch.entries) {
            // Each source must return a TableQuery here, because the cast below throws
            // ClassCastException for any other Query; TableEntry returns one.
            final Query query = source.createQuery();
            final long retentionPeriod = source.getPolicy().getRetentionPeriod();
            final List<RecordFilter> filters = Collections.emptyList();

            final TableQuery tableQuery = (TableQuery) query;
            final String table = tableQuery.table;
            final String keyColumn = tableQuery.keyColumn;
            final String valueColumn = tableQuery.valueColumn;

            ArrayList<RecordPair> records = getRecords(table, keyColumn, valueColumn);

            for (RecordPair record : records) {
                // Timestamps are compared with the current time in milliseconds, and zero marks a
                // row that never expires. With a retention of 1000 and a row stamped 1500 ms ago,
                // 1500 > 1000, so the row is deleted; a row exactly 1000 ms old is kept.
                boolean expired = record.timeEntry.value != 0L && System.currentTimeMillis() - record.timeEntry.value > retentionPeriod;
                if (expired) {
                    boolean filtered = false;
                    for (RecordFilter f : filters) {
                        if (f.matches(record)) {
                            filtered = true;
                            break;
                        }
                    }

                    if (!filtered) {
                        // A fresh handle is opened for each expired row and closed in finally, so
                        // a failed delete still ends the transaction and releases the handle.
                        SQLiteDatabaseWrapper deleteDatabase = DatabaseManager.getInstance().openDatabase();
                        final String nameColumn = record.nameEntry.key;
                        final String timeColumn = record.timeEntry.key;

                        // Matching both name and timestamp deletes only rows holding this exact
                        // pair, so a row with the same name and a newer timestamp stays.
                        final String whereClause = nameColumn + " = ? AND " + timeColumn + " = ?";
                        final String[] whereClauseArgs = {record.nameEntry.value, String.valueOf(record.timeEntry.value)};
                        try {
                            deleteDatabase.beginTransaction();
                            deleteDatabase.delete(
                                    table,
                                    whereClause, whereClauseArgs);
                            deleteDatabase.setTransactionSuccessful();
                        } finally {
                            deleteDatabase.endTransaction();
                            deleteDatabase.close();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns each row's key and value as RecordPairs, or an empty list when there is no cursor or
     * no rows. The cursor and handle are closed even if reading throws.
     */
    private ArrayList<RecordPair> getRecords(final String table, final String keyColumn, final String valueColumn) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        ArrayList<RecordPair> recordPairs = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(
                    table,
                    new String[]{keyColumn, valueColumn},
                    null, null, null, null, null
            );

            if (cursor != null && cursor.getCount() > 0) {
                int nameColIndex = cursor.getColumnIndex(keyColumn);
                int timeColIndex = cursor.getColumnIndex(valueColumn);

                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameColIndex);
                    long time = cursor.getLong(timeColIndex);
                    KeyValue<String> nameEntry = new KeyValue<>(keyColumn, name);
                    KeyValue<Long> timeEntry = new KeyValue<>(valueColumn, time);
                    recordPairs.add(new RecordPair(nameEntry, timeEntry));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return recordPairs;
    }

}
