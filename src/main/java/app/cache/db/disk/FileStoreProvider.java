package app.cache.db.disk;

import app.cache.db.core.StoreProvider;

/**
 * Empty provider type that FileCleanupStrategy requires as its constructor argument.
 */
public class FileStoreProvider implements StoreProvider<FileStore> {



}
