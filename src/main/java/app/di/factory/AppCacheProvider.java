/*
 * Builds a new CacheFileManager from the Application on each get() call, after checking that both
 * the CacheModule and the supplied Application are non-null.
 */
package app.di.factory;

import android.app.Application;

import app.files.CacheFileManager;

import java.util.Objects;

import javax.inject.Provider;

public final class AppCacheProvider implements Provider {

    public final CacheModule module;
    public final Provider<Application> applicationProvider;

    public AppCacheProvider(CacheModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        CacheModule module = this.module;
        // The Application is fetched before the null checks, so its provider still runs when
        // module is null.
        Application app = applicationProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        return new CacheFileManager(app);
    }
}
