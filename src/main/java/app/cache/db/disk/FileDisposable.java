package app.cache.db.disk;

import app.cache.db.core.Disposable;

import com.instabug.library.util.InstabugSDKLogger;

/**
 * Deletes one recorded file when disposed. It logs a warning if the delete returns false and an
 * error if it throws. dispose does not pass exceptions on, so a caller looping over disposables
 * keeps going after a failure.
 */
public class FileDisposable implements Disposable {

    public final FileRecord file;

    public FileDisposable(FileRecord file) {
        this.file = file;
    }

    @Override
    public void dispose() {
        try {
            if (!file.file.delete()) {
                InstabugSDKLogger.w(this, "couldn't delete disposable file (" + file.file.getName() + ")");
            }
        } catch (Exception e) {
            InstabugSDKLogger.e(this, "couldn't delete disposable file", e);
        }
    }

}
