/*
 * Builds a TerritoriesRepository over the PermanentPreferences from the injected provider, one per
 * get() call. That repository type is the second input TerritoriesRepositoryFactory passes into
 * PlacesDownloadHandler.
 */
package app.di.factory;

import javax.inject.Provider;

import app.storage.PermanentPreferences;
import app.territories.store.TerritoriesRepository;

public final class TerritoriesLocalDataFactory implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<PermanentPreferences> sharedPreferencesProvider;

   public TerritoriesLocalDataFactory(DatabaseModule mapModule, Provider<PermanentPreferences> sharedPreferencesProvider) {
      this.mapModule = mapModule;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
   }

   @Override
   public Object get() {
      PermanentPreferences sharedPreferences = this.sharedPreferencesProvider.get();
      return new TerritoriesRepository(sharedPreferences);
   }
}
