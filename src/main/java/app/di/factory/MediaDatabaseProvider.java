/*
 * Constructs a new MediaFinder on each get() call from the Application, a GeoJsonParser, a
 * MediaRealmStore, a MediaRepository and an EmptyMarker obtained from providers. All five are
 * fetched before any validation. The SensorModule and then each value are null-checked in fetch
 * order, and the MediaFinder constructor receives the values in the same sequence.
 */
package app.di.factory;

import android.app.Application;

import app.media.repository.MediaRealmStore;
import app.media.repository.MediaRepository;
import app.media.util.MediaFinder;
import app.places.geojson.GeoJsonParser;
import app.ui.navigation.EmptyMarker;

import java.util.Objects;

import javax.inject.Provider;

public final class MediaDatabaseProvider implements Provider {

    public final SensorModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<GeoJsonParser> geoJsonParserProvider;
    /**
     * Its MediaRealmStore result is checked under the message "mediaCacheRepository" and given to
     * MediaFinder as the third argument.
     */
    public final Provider<MediaRealmStore> mediaCacheRepositoryProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    /**
     * Its EmptyMarker result is checked under the message "dateFormatter" and given to MediaFinder
     * as the last argument.
     */
    public final Provider<EmptyMarker> dateFormatterProvider;

    public MediaDatabaseProvider(SensorModule module, Provider<Application> applicationProvider, Provider<GeoJsonParser> geoJsonParserProvider, Provider<MediaRealmStore> mediaCacheRepositoryProvider, Provider<MediaRepository> mediaRepositoryProvider, Provider<EmptyMarker> dateFormatterProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.geoJsonParserProvider = geoJsonParserProvider;
        this.mediaCacheRepositoryProvider = mediaCacheRepositoryProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    @Override
    public Object get() {
        SensorModule module = this.module;
        Application app = applicationProvider.get();
        GeoJsonParser geoJsonParser = geoJsonParserProvider.get();
        MediaRealmStore mediaCacheRepository = mediaCacheRepositoryProvider.get();
        MediaRepository mediaRepository = mediaRepositoryProvider.get();
        EmptyMarker dateFormatter = dateFormatterProvider.get();
        // The module check comes after all five provider calls, so a null module still lets each
        // of those upstream providers run once.
        Objects.requireNonNull(module);
        Objects.requireNonNull(app, "app");
        Objects.requireNonNull(geoJsonParser, "geoJsonParser");
        Objects.requireNonNull(mediaCacheRepository, "mediaCacheRepository");
        Objects.requireNonNull(mediaRepository, "mediaRepository");
        Objects.requireNonNull(dateFormatter, "dateFormatter");
        return new MediaFinder(app, geoJsonParser, mediaCacheRepository, mediaRepository, dateFormatter);
    }
}
