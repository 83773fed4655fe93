/*
 * Supplies the system ClipboardManager by asking the injected Application for the clipboard
 * service on each get() call; the non-null cast throws if the service lookup returns null.
 */
package app.di.factory

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import javax.inject.Provider

class ClipboardManagerProvider(private val module: ContextModule,
                               private val applicationProvider: Provider<Application>) : Provider<ClipboardManager> {

    override fun get(): ClipboardManager {
        val application = applicationProvider.get()
        return application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

}
