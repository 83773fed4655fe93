/*
 * Checks connectivity with the stored context and creates a NetworkUploadTask for that context
 * only when the device is online.
 */
package app.sdk;

import android.content.Context;

import com.instabug.library.network.NetworkManager;

import app.sdk.core.sync.remote.upload.NetworkUploadTask;

public class NetworkCheckTask implements Runnable {

    public final Context context;

    public NetworkCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (
                NetworkManager.isOnline(
                        context
                )
        ) {
            // The instance is created and discarded; nothing here calls into it after
            // construction.
            new NetworkUploadTask(context);
        }
    }
}
