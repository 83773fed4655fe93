/*
 * Creates a new PermanentPreferences on each get() call from the Application, a Gson instance and
 * an AppEncryptionHandler drawn from providers. The three lookups run first, in constructor order.
 * The CacheModule and then each dependency are null-checked in that order, so a null Gson is
 * reported before the encryption handler is examined.
 */
package app.di.factory;

import android.app.Application;

import app.storage.PermanentPreferences;

import com.google.gson.Gson;

import app.encryption.AppEncryptionHandler;

import java.util.Objects;

import javax.inject.Provider;

public final class SharedEncryptionProvider implements Provider {

    public final CacheModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<AppEncryptionHandler> appEncryptionHandlerProvider;

    public SharedEncryptionProvider(CacheModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<AppEncryptionHandler> appEncryptionHandlerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
        this.appEncryptionHandlerProvider = appEncryptionHandlerProvider;
    }

    @Override
    public Object get() {
        CacheModule module = this.module;
        Application app = applicationProvider.get();
        Gson gson = gsonProvider.get();
        // The encryption handler is fetched last; its provider runs only if the Application and
        // Gson providers returned without throwing.
        AppEncryptionHandler appEncryptionHandler = appEncryptionHandlerProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        Objects.requireNonNull(gson, "gson");
        Objects.requireNonNull(appEncryptionHandler, "appEncryptionHandler");
        return new PermanentPreferences(app, gson, appEncryptionHandler);
    }
}
