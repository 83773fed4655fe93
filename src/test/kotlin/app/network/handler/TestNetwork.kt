/*
 * Assembles the network stack by calling the app's DI factory classes directly, in dependency
 * order. The encryption object sits under both preference stores and the token repository. An
 * OkHttp client is built from logging, auth header and local storage pieces, Retrofit is built on
 * that client, and the NetworkHandler comes last. The constructor starts a new backend and writes
 * its URL to the API property before any factory runs; the owner must stop server. The fields
 * expose the pieces tests seed or read, such as the token repository.
 */
package app.network.handler

import android.app.Application
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.analytics.AnalyticsManager
import app.data.repository.TokenRepository
import app.di.factory.ApiServiceFactory
import app.di.factory.AuthHeaderFactory
import app.di.factory.AuthRepositoryFactory
import app.di.factory.CacheModule
import app.di.factory.ConnectionCheckerFactory
import app.di.factory.KeyPairGeneratorFactory
import app.di.factory.KeyStoreFactory
import app.di.factory.KeyStoreManagerFactory
import app.di.factory.LocalStorageFactory2
import app.di.factory.LoggingLevelFactory
import app.di.factory.NetworkModule
import app.di.factory.OkHttpClientFactory
import app.di.factory.RetrofitFactory
import app.di.factory.RetrofitFactory2
import app.di.factory.SharedEncryptionProvider
import app.di.factory.SharedPreferencesFactory
import app.di.factory.TokenHandlerFactory
import app.di.factory.TokenRepositoryFactory
import app.di.factory.WindowModule
import app.network.api.API_URL_PROPERTY
import app.storage.PermanentPreferences
import app.storage.PreferenceStore
import app.ui.navigation.AppVersionProvider
import backend.BackendServer
import com.google.gson.Gson
import javax.inject.Provider
import keystore.AndroidKeyStoreStandIn
import org.robolectric.RuntimeEnvironment

/** The app's network stack as its DI factories build it, pointed at a fresh backend stand-in. */
class TestNetwork {
    val server = BackendServer()
    val app: Application = RuntimeEnvironment.getApplication()
    val preferences: PreferenceStore
    val permanentPreferences: PermanentPreferences
    val tokenRepository: TokenRepository
    val networkHandler: NetworkHandler

    /**
     * Wraps a value in a Provider with an unchecked cast to the type the factory parameter
     * expects.
     */
    private fun <T> p(value: Any?) = Provider { @Suppress("UNCHECKED_CAST") (value as T) }

    init {
        // Set first so that any factory below that reads the API URL sees this server.
        System.setProperty(API_URL_PROPERTY, server.start())
        // Installed before KeyStoreFactory builds the key store.
        AndroidKeyStoreStandIn.install()
        val window = WindowModule()
        val cache = CacheModule()
        val network = NetworkModule()
        val gson = Gson()
        val keyStore = KeyStoreFactory(window).get()
        // This single encryption object is shared by both preference stores and the token
        // repository.
        val encryption = KeyStoreManagerFactory(window, p(app), p(keyStore), p(KeyPairGeneratorFactory(window).get())).get()
        preferences = SharedPreferencesFactory(cache, p(app), p(gson), p(encryption)).get() as PreferenceStore
        permanentPreferences = SharedEncryptionProvider(cache, p(app), p(gson), p(encryption)).get() as PermanentPreferences
        // The token repository is built on the preference store above.
        tokenRepository = TokenRepositoryFactory(cache, p(preferences), p(encryption)).get() as TokenRepository
        val versions = AppVersionProvider(app, app.getSystemService(TelephonyManager::class.java))
        // The client's pieces are a logging level, an auth header built from app versions and the
        // token repository, and local storage over the permanent preferences.
        val client = OkHttpClientFactory(
            network, p(LoggingLevelFactory(network).get()),
            p(AuthHeaderFactory(network, p(versions), p(tokenRepository)).get()),
            p(LocalStorageFactory2(network, p(permanentPreferences)).get())
        ).get()
        // The second Retrofit factory takes the client and the Retrofit that the first factory
        // built.
        val retrofit = RetrofitFactory2(network, p(client), p(RetrofitFactory(network).get())).get()
        val connectivity = ConnectionCheckerFactory(network, p(app.getSystemService(ConnectivityManager::class.java))).get()
        // The handler gets the API service, a token handler over the same token repository, a
        // connection checker and its own analytics manager.
        networkHandler = AuthRepositoryFactory(
            network, p(ApiServiceFactory(network, p(retrofit)).get()), p(app),
            p(TokenHandlerFactory(network, p(tokenRepository)).get()), p(connectivity),
            p(AnalyticsManager(app, permanentPreferences))
        ).get() as NetworkHandler
    }
}
