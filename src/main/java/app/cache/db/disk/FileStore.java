package app.cache.db.disk;

import app.cache.db.core.Store2;

import java.util.Collection;

/**
 * Store of file records that names its directory and the filters protecting files from cleanup.
 */
public abstract class FileStore extends Store2<FileRecord> {

    public abstract Location2 getDirectory();

    public abstract Collection<CleanupFilter> getFilters();

}
