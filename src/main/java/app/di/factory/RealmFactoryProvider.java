/*
 * Builds a new RealmManager on each get() call from the Application and a UserRealmMigration taken
 * from their providers. Both are fetched before the CacheModule and each value are null-checked.
 */
package app.di.factory;

import android.app.Application;

import app.db.migration.UserRealmMigration;

import java.util.Objects;

import javax.inject.Provider;

import app.realm.manager.RealmManager;

public final class RealmFactoryProvider implements Provider {

    public final CacheModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<UserRealmMigration> realmMigrationProvider;

    public RealmFactoryProvider(CacheModule module, Provider<Application> applicationProvider, Provider<UserRealmMigration> realmMigrationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.realmMigrationProvider = realmMigrationProvider;
    }

    @Override
    public Object get() {
        CacheModule module = this.module;
        Application app = applicationProvider.get();
        UserRealmMigration realmMigration = realmMigrationProvider.get();
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        Objects.requireNonNull(realmMigration, "realmMigration");
        // No instance is cached here, so two get() calls return two distinct RealmManager objects.
        return new RealmManager(app, realmMigration);
    }
}
