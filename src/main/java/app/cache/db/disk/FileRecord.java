package app.cache.db.disk;

import app.cache.db.core.Record;

import com.instabug.library.util.TimeUtils;

import java.io.File;

/**
 * Wraps a file as a cache record whose age is the current time minus its last-modified time, in
 * milliseconds. A missing file reports zero as its last-modified time.
 */
public class FileRecord implements Record<File> {

    public final File file;

    public FileRecord(File file) {
        this.file = file;
    }

    public long getAge() {
        return TimeUtils.currentTimeMillis() - file.lastModified();
    }

}
