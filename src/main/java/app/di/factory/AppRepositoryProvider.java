/*
 * Creates a new AnalyticsManager on each get() call from the Application and the
 * PermanentPreferences taken from their providers. Both dependencies are fetched first; then the
 * held ExecutorModule and each dependency are null-checked before construction.
 */
package app.di.factory;

import android.app.Application;

import app.analytics.AnalyticsManager;
import app.storage.PermanentPreferences;

import java.util.Objects;

import javax.inject.Provider;

public final class AppRepositoryProvider implements Provider {

    public final ExecutorModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<PermanentPreferences> appSharedPreferencesProvider;

    public AppRepositoryProvider(ExecutorModule module, Provider<Application> applicationProvider, Provider<PermanentPreferences> appSharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    }

    @Override
    public Object get() {
        ExecutorModule module = this.module;
        Application app = applicationProvider.get();
        PermanentPreferences appSharedPreferences = appSharedPreferencesProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        // A null preferences instance throws NullPointerException with the message
        // "appSharedPreferences" instead of reaching the AnalyticsManager constructor.
        Objects.requireNonNull(appSharedPreferences, "appSharedPreferences");
        return new AnalyticsManager(app, appSharedPreferences);
    }
}
