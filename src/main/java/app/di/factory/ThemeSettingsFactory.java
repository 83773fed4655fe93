/*
 * Supplies a new IxraLioNoticeManager on each get call, built from a PreferenceStore and a
 * MapThemeManager resolved from their providers at call time.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.covid.passport.IxraLioNoticeManager;
import app.maptheme.manager.MapThemeManager;
import app.storage.PreferenceStore;

/**
 * Builds a IxraLioNoticeManager from preferences and the map theme manager; the module only has
 * to be non-null.
 */
public final class ThemeSettingsFactory implements Provider {
    public final ProxyState module;
    public final Provider<PreferenceStore> sharedPreferences;
    public final Provider<MapThemeManager> mapThemeManager;

    public ThemeSettingsFactory(ProxyState compositionLocals, Provider<PreferenceStore> provider, Provider<MapThemeManager> provider2) {
        this.module = compositionLocals;
        this.sharedPreferences = provider;
        this.mapThemeManager = provider2;
    }

    @Override
    public Object get() {
        ProxyState compositionLocals = this.module;
        PreferenceStore sharedPreferences = this.sharedPreferences.get();
        MapThemeManager mapThemeManager = this.mapThemeManager.get();
        // Both providers are called before the module check, even when the module is null; each
        // null dependency then fails with a message naming its field.
        Objects.requireNonNull(compositionLocals);
        Objects.requireNonNull(sharedPreferences, "sharedPreferences");
        Objects.requireNonNull(mapThemeManager, "mapThemeManager");
        return new IxraLioNoticeManager(sharedPreferences, mapThemeManager);
    }
}
