/*
 * Provides an AppVersionProvider rather than the TelephonyManager itself: each get() fetches the
 * Application, looks up its telephony system service, and builds a new AppVersionProvider from
 * both, so every call yields a fresh instance. The non-null cast throws if the lookup returns
 * null.
 */
package app.di.factory

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import app.ui.navigation.AppVersionProvider
import javax.inject.Provider

class TelephonyManagerProvider(private val module: ContextModule,
                               private val applicationProvider: Provider<Application>) : Provider<AppVersionProvider> {

    override fun get(): AppVersionProvider {
        val application = applicationProvider.get()
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return AppVersionProvider(application, telephonyManager)
    }

}
