/*
 * Holds the list of entry sources that ExpiredRowsCleaner walks when deleting expired rows.
 */
package app.cache.db;

import java.util.List;

@Deprecated
public class EntryBatch {

    public final List<EntrySource> entries;

    public EntryBatch(List<EntrySource> entries) {
        this.entries = entries;
    }

}
