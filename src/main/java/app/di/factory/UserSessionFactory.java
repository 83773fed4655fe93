/*
 * Creates a UsaPlaceMigration from a PreferenceStore, a UserRepository and a MediaRepository on
 * every get() call. All three are fetched from their providers first. The CacheModule and each
 * value are then null-checked, so a missing dependency stops construction with a
 * NullPointerException. PlacesLoaderFactory takes a Provider<UsaPlaceMigration> as one of the four
 * inputs it combines into an AppAssetLoader.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.migration.usa.UsaPlaceMigration;
import app.storage.PreferenceStore;
import app.media.repository.MediaRepository;
import app.services.manager.user.database.UserRepository;

public final class UserSessionFactory implements Provider {
   public final CacheModule module;
   public final Provider<PreferenceStore> sharedPreferencesProvider;
   public final Provider<UserRepository> userRepositoryProvider;
   public final Provider<MediaRepository> mediaRepositoryProvider;

   public UserSessionFactory(CacheModule module, Provider<PreferenceStore> sharedPreferencesProvider, Provider<UserRepository> userRepositoryProvider, Provider<MediaRepository> mediaRepositoryProvider) {
      this.module = module;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.mediaRepositoryProvider = mediaRepositoryProvider;
   }

   @Override
   public Object get() {
      CacheModule module = this.module;
      PreferenceStore sharedPreferences = this.sharedPreferencesProvider.get();
      UserRepository userRepository = this.userRepositoryProvider.get();
      MediaRepository mediaRepository = this.mediaRepositoryProvider.get();
      Objects.requireNonNull(module);
      // Checks run in argument order; a null user repository alongside a valid store reports
      // "userRepository".
      Objects.requireNonNull(sharedPreferences, "sharedPreferences");
      Objects.requireNonNull(userRepository, "userRepository");
      Objects.requireNonNull(mediaRepository, "mediaRepository");
      return new UsaPlaceMigration(sharedPreferences, userRepository, mediaRepository);
   }
}
