/*
 * Builds a new AchievementUnlockManager on each get() call from a PreferenceStore and an
 * AlreBexManager obtained from providers, after the AnalyticsModule and both values pass null
 * checks.
 */
package app.di.factory;

import app.achievements.unlock.AchievementUnlockManager;
import app.places.manager.AlreBexManager;
import app.storage.PreferenceStore;

import java.util.Objects;

import javax.inject.Provider;

public final class SharedPrefsCacheProvider implements Provider {

    public final AnalyticsModule module;
    /**
     * Yields the PreferenceStore passed first to AchievementUnlockManager; a null result fails
     * with the message "sharedPreferences".
     */
    public final Provider<PreferenceStore> sharedPreferencesProvider;
    public final Provider<AlreBexManager> alreBexManagerProvider;

    public SharedPrefsCacheProvider(AnalyticsModule module, Provider<PreferenceStore> sharedPreferencesProvider, Provider<AlreBexManager> alreBexManagerProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.alreBexManagerProvider = alreBexManagerProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        PreferenceStore sharedPreferences = sharedPreferencesProvider.get();
        AlreBexManager alreBexManager = alreBexManagerProvider.get();
        // All lookups are done before this point, so both upstream providers have already run when
        // a null module is detected.
        Objects.requireNonNull(module);
        Objects.requireNonNull(sharedPreferences, "sharedPreferences");
        Objects.requireNonNull(alreBexManager, "alreBexManager");
        return new AchievementUnlockManager(sharedPreferences, alreBexManager);
    }
}
