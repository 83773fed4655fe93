/*
 * Deletes bug and crash report files from the SDK's storage directory, then clears the
 * first-run-after-encryptor-update flag. When no application context is available, nothing happens
 * and the flag stays set.
 */
package app.sdk;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.FileUtils;

import java.io.File;
import java.util.Objects;

public class ReportFileCleanupTask implements Runnable {
    public final InstabugDelegate delegate;

    public ReportFileCleanupTask(InstabugDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Throws NullPointerException if the task was built with a null delegate, although the
        // delegate is not otherwise used.
        Objects.requireNonNull(delegate);
        if (Instabug.getApplicationContext() != null) {
            // Delete the bug and crash report files from the Instabug directory
            for (File file : com.instabug.library.util.DiskUtils.listFilesInDirectory(DiskUtils.getInstabugDirectory(Instabug.getApplicationContext()))) {
                if (FileUtils.isFileRelatedToBugOrCrashReport(file.getPath())) {
                    // The result of delete is ignored, so a file that cannot be removed is skipped
                    // without notice.
                    file.delete();
                }
            }
            InstabugCore.setFirstRunAfterEncryptorUpdate(false);
        }
    }
}
