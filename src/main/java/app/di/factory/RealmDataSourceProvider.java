/*
 * Wraps the RealmManager from its provider in a new MediaRealmStore on each get() call, once the
 * SensorModule and the manager are confirmed non-null.
 */
package app.di.factory;

import app.media.repository.MediaRealmStore;

import java.util.Objects;

import javax.inject.Provider;

import app.realm.manager.RealmManager;

public final class RealmDataSourceProvider implements Provider {

    public final SensorModule module;
    public final Provider<RealmManager> realmManagerProvider;

    public RealmDataSourceProvider(SensorModule module, Provider<RealmManager> realmManagerProvider) {
        this.module = module;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public Object get() {
        SensorModule module = this.module;
        RealmManager realmManager = realmManagerProvider.get();
        Objects.requireNonNull(module);
        // A null RealmManager stops here with the message "realmManager" instead of reaching the
        // store constructor.
        Objects.requireNonNull(realmManager, "realmManager");
        return new MediaRealmStore(realmManager);
    }
}
