/*
 * Pairs a row's name entry with its timestamp entry, and ExpiredRowsCleaner deletes only rows that
 * match both.
 */
package app.cache.db;

@Deprecated
public class RecordPair {

    public final KeyValue<String> nameEntry;
    public final KeyValue<Long> timeEntry;

    public RecordPair(KeyValue<String> nameEntry, KeyValue<Long> timeEntry) {
        this.nameEntry = nameEntry;
        this.timeEntry = timeEntry;
    }

}
