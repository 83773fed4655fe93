/*
 * Orders file records from oldest to newest by comparing their ages in reverse.
 */
package app.cache.db.disk;

import java.util.Comparator;

public class AgeComparator implements Comparator<FileRecord> {

    @Override
    public int compare(FileRecord lhs, FileRecord rhs) {
        return Double.compare(rhs.getAge(), lhs.getAge());
    }

}
