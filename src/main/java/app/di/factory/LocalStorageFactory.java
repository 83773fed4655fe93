/*
 * Returns a new UserRealmMigration, which takes no constructor arguments, on each get() call; the
 * CacheModule is only checked for null.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.db.migration.UserRealmMigration;

public final class LocalStorageFactory implements Provider {
   public final CacheModule module;

   public LocalStorageFactory(CacheModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      CacheModule module = this.module;
      Objects.requireNonNull(module);
      return new UserRealmMigration();
   }
}
