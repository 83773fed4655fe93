/*
 * Creates a new PlacesLoader on each get() call from a TerritoriesRepository and a
 * PlacesDownloadHandler supplied by providers. The repository is fetched before the download
 * handler. The DatabaseModule and both values are null-checked before the loader is constructed
 * with them in that same order.
 */
package app.di.factory;

import app.places.loader.PlacesDownloadHandler;
import app.places.loader.PlacesLoader;
import app.territories.store.TerritoriesRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class TerritoriesRepositoryProvider implements Provider {

    public final DatabaseModule module;
    public final Provider<TerritoriesRepository> territoriesRepositoryProvider;
    public final Provider<PlacesDownloadHandler> placesDownloadHandlerProvider;

    public TerritoriesRepositoryProvider(DatabaseModule module, Provider<TerritoriesRepository> territoriesRepositoryProvider, Provider<PlacesDownloadHandler> placesDownloadHandlerProvider) {
        this.module = module;
        this.territoriesRepositoryProvider = territoriesRepositoryProvider;
        this.placesDownloadHandlerProvider = placesDownloadHandlerProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        TerritoriesRepository territoriesRepository = territoriesRepositoryProvider.get();
        PlacesDownloadHandler placesDownloadHandler = placesDownloadHandlerProvider.get();
        // A null DatabaseModule raises NullPointerException without a message, unlike the named
        // checks that follow.
        Objects.requireNonNull(module);
        Objects.requireNonNull(territoriesRepository, "territoriesRepository");
        Objects.requireNonNull(placesDownloadHandler, "placesDownloadHandler");
        return new PlacesLoader(territoriesRepository, placesDownloadHandler);
    }
}
