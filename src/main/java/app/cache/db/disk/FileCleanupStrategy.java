/*
 * Chooses which files in cache directories to delete and returns them as Disposables without
 * deleting anything itself. For each store it lists the directory's files. If the store's
 * retention is disabled, every listed file is returned. Otherwise it returns the union of two
 * sets: the oldest unfiltered files needed to bring the directory under its size limit, and every
 * unfiltered file older than the age limit. The caller deletes the files by calling dispose on the
 * results.
 */
package app.cache.db.disk;

import android.content.Context;

import app.cache.db.core.CleanupStrategy;
import app.cache.db.core.Disposable;
import app.cache.db.core.RetentionMode;
import app.cache.db.disk.logs.LogFile;
import app.cache.db.disk.logs.LogFileFilter;
import app.cache.db.disk.logs.LogStore;

import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class FileCleanupStrategy extends CleanupStrategy<FileStore> {

    public FileCleanupStrategy(FileStoreProvider storeProvider) {
        super(storeProvider);
    }

    @Override
    public Collection<Disposable> getDisposables() {
        LinkedList<Disposable> disposables = new LinkedList<>();
        // Stores come from getStores, which yields at most one log store.
        for (FileStore fileStore : getStores((FileStoreProvider) store)) {
            Location2 location = fileStore.getDirectory();
            RetentionMode retention = fileStore.getRetention();
            Collection<CleanupFilter> filters = fileStore.getFilters();

            final DirectoryLocation directory = (DirectoryLocation) location;
            final List<FileRecord> fileRecords = new LinkedList<>();
            // A listing failure is logged and leaves the record list empty or partial, so this
            // store then contributes fewer files or none.
            try {
                File dir = new File(directory.path);
                File[] files = dir.listFiles();
                if (dir.exists() && files != null) {
                    for (File file : files) {
                        fileRecords.add(new LogFile(file));
                    }
                }
            } catch (Exception e) {
                InstabugSDKLogger.e(directory.options, e.getMessage(), e);
            }
            Collection<Disposable> candidates;
            if (retention.isDisabled()) {
                // disabled -> all files are disposable
                candidates = toDisposables(fileRecords);
            } else {
                long fileSize;
                try {
                    // A size failure counts as zero bytes, which skips the size pass and leaves
                    // only the age pass.
                    fileSize = FileUtils.getSize(new File(directory.path));
                } catch (Exception e) {
                    InstabugSDKLogger.e(directory.options, e.getMessage(), e);
                    fileSize = 0L;
                }
                final long maxAge = retention.getMaxAge();
                final long maxSize = retention.getMaxSize();

                final Set<FileRecord> disposableRecords = new HashSet<>();

                long currentSize = fileSize;
                final long maxLogsSize = maxSize;
                if (currentSize > maxLogsSize) {
                    // Oldest files are taken first. Example: 10 MB in use, a 6 MB limit, and files
                    // of 3, 2 and 4 MB from oldest to newest. Taking 3 leaves 7, taking 2 leaves
                    // 5, and the loop stops with two files marked.
                    Collections.sort(fileRecords, new AgeComparator());
                    final List<FileRecord> allLogs = new ArrayList<>(fileRecords.size());
                    for (FileRecord logFile : fileRecords) {
                        if (currentSize > maxLogsSize) {
                            if (!isFiltered(logFile, filters)) {
                                allLogs.add(logFile);
                                // A filtered file is skipped and its bytes still count, so newer
                                // unfiltered files are taken in its place.
                                currentSize -= logFile.file.length();
                            }
                        } else {
                            break;
                        }
                    }
                    disposableRecords.addAll(allLogs);
                }

                final LinkedList<FileRecord> expired = new LinkedList<>();
                // This pass runs whether or not the size pass ran, over the list as sorted or as
                // listed.
                for (FileRecord logFile : fileRecords) {
                    if (logFile.getAge() > maxAge && !isFiltered(logFile, filters)) {
                        expired.add(logFile);
                    }
                }

                // Both passes add the same record instances, so a file picked by both appears once
                // in the set.
                disposableRecords.addAll(expired);

                candidates = toDisposables(disposableRecords);
            }

            disposables.addAll(candidates);
        }
        return disposables;
    }

    /**
     * Returns true when any filter accepts the file; with an empty filter collection no file is
     * protected.
     */
    public boolean isFiltered(FileRecord logFile, Collection<CleanupFilter> filters) {
        for (CleanupFilter filter : filters) {
            if (filter.accepts(logFile)) {
                return true;
            }
        }
        return false;
    }

    public Collection<Disposable> toDisposables(Collection<FileRecord> files) {
        LinkedList<Disposable> disposables = new LinkedList<>();
        for (FileRecord file : files) {
            disposables.add(new FileDisposable(file));
        }
        return disposables;
    }

    /**
     * Builds one log store for the logs/ directory, with a LogFileFilter and disabled-logs
     * retention. It returns an empty collection when no application context is available.
     */
    protected Collection<FileStore> getStores(FileStoreProvider provider) {
        Context applicationContext = Instabug.getApplicationContext();
        final LogStore store;
        if (applicationContext == null) {
            store = null;
        } else {
            String path = DiskUtils.getInsatbugLogDirectory("logs/", applicationContext).getAbsolutePath();
            store = new LogStore(path, new CleanupFilter[]{new LogFileFilter()}, RetentionMode.DISABLED_LOGS);
        }
        return store != null ? Collections.singleton((FileStore) store) : Collections.<FileStore>emptyList();
    }

}
