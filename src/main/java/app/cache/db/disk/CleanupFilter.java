/*
 * Test that returns true for a record which cleanup must keep.
 */
package app.cache.db.disk;

import app.cache.db.core.Record;

public interface CleanupFilter {

    boolean accepts(Record record);

}
