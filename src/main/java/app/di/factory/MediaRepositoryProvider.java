/*
 * Creates a new MediaRepository on each get() call from an AnalyticsManager and a RealmManager
 * taken from their providers, after confirming that the SensorModule and both dependencies are
 * non-null.
 */
package app.di.factory;

import app.analytics.AnalyticsManager;
import app.media.repository.MediaRepository;

import java.util.Objects;

import javax.inject.Provider;

import app.realm.manager.RealmManager;

public final class MediaRepositoryProvider implements Provider {

    public final SensorModule module;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<RealmManager> realmManagerProvider;

    public MediaRepositoryProvider(SensorModule module, Provider<AnalyticsManager> analyticsManagerProvider, Provider<RealmManager> realmManagerProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public Object get() {
        SensorModule module = this.module;
        // The analytics manager is requested first; if its provider throws, the RealmManager
        // provider is never called.
        AnalyticsManager analyticsManager = analyticsManagerProvider.get();
        RealmManager realmManager = realmManagerProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(analyticsManager, "analyticsManager");
        Objects.requireNonNull(realmManager, "realmManager");
        return new MediaRepository(analyticsManager, realmManager);
    }
}
