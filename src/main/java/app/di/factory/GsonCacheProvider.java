/*
 * Builds a new TutorialAssetHelper from the Application and a Gson instance on each get() call.
 * Both come from their providers before the JsonModule and each value are null-checked.
 */
package app.di.factory;

import android.app.Application;

import app.onboarding.tutorial.TutorialAssetHelper;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class GsonCacheProvider implements Provider {

    public final JsonModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<Gson> gsonProvider;

    public GsonCacheProvider(JsonModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        JsonModule module = this.module;
        Application app = applicationProvider.get();
        // Gson is pulled on each call, so whether helpers share one Gson depends on what
        // gsonProvider returns.
        Gson gson = gsonProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        Objects.requireNonNull(gson, "gson");
        return new TutorialAssetHelper(app, gson);
    }
}
