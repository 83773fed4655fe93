/*
 * Clears the SDK's assets cache on whatever thread runs this task. It reads the application
 * context through the delegate's weak reference only at run time.
 */
package app.sdk;

import android.content.Context;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.lang.ref.WeakReference;

public class CacheDumpTask implements Runnable {
    public final InstabugDelegate delegate;

    public CacheDumpTask(InstabugDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        InstabugSDKLogger.d("InstabugDelegate", "Dumping caches");
        WeakReference<Context> ref = delegate.contextRef;
        // The task does nothing when the delegate has no reference or the context behind it is
        // gone.
        if (ref != null) {
            Context context = ref.get();
            if (context != null) {
                AssetsCacheManager.cleanUpCache(context);
            }
        }
    }
}
