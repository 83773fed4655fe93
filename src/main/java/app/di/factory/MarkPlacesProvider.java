/*
 * Wires a new ScanMapManager on each get() call from six collaborators pulled from the injected
 * providers. All six lookups run first, in the order they are passed to the constructor. The
 * JsonModule and then each collaborator are null-checked in that same order before construction,
 * so one call may trigger several upstream provider calls before any failure is reported.
 */
package app.di.factory;

import app.assets.loader.AppAssetLoader;
import app.media.util.MediaFinder;
import app.memory.manager.MemoryManager;
import app.onboarding.manager.ScanMapManager;
import app.places.loader.PlacesLoader;
import app.places.manager.MarkPlacesManager;
import app.places.manager.AlreBexManager;

import java.util.Objects;

import javax.inject.Provider;

public final class MarkPlacesProvider implements Provider {

    /**
     * Held only for the non-null check in get(); the JsonModule is not passed to ScanMapManager.
     */
    public final JsonModule module;
    public final Provider<MarkPlacesManager> markPlacesManagerProvider;
    public final Provider<PlacesLoader> placesLoaderProvider;
    public final Provider<MediaFinder> mediaFinderProvider;
    public final Provider<AlreBexManager> alreBexManagerProvider;
    public final Provider<AppAssetLoader> appAssetLoaderProvider;
    public final Provider<MemoryManager> memoryManagerProvider;

    public MarkPlacesProvider(JsonModule module, Provider<MarkPlacesManager> markPlacesManagerProvider, Provider<PlacesLoader> placesLoaderProvider, Provider<MediaFinder> mediaFinderProvider, Provider<AlreBexManager> alreBexManagerProvider, Provider<AppAssetLoader> appAssetLoaderProvider, Provider<MemoryManager> memoryManagerProvider) {
        this.module = module;
        this.markPlacesManagerProvider = markPlacesManagerProvider;
        this.placesLoaderProvider = placesLoaderProvider;
        this.mediaFinderProvider = mediaFinderProvider;
        this.alreBexManagerProvider = alreBexManagerProvider;
        this.appAssetLoaderProvider = appAssetLoaderProvider;
        this.memoryManagerProvider = memoryManagerProvider;
    }

    @Override
    public Object get() {
        JsonModule module = this.module;
        MarkPlacesManager markPlacesManager = markPlacesManagerProvider.get();
        PlacesLoader placesLoader = placesLoaderProvider.get();
        MediaFinder mediaFinder = mediaFinderProvider.get();
        AlreBexManager alreBexManager = alreBexManagerProvider.get();
        AppAssetLoader appAssetLoader = appAssetLoaderProvider.get();
        MemoryManager memoryManager = memoryManagerProvider.get();
        // For example, if mediaFinder is null, the NullPointerException carries the message
        // "mediaFinder", and the later checks for alreBexManager, appAssetLoader and memoryManager
        // never run.
        Objects.requireNonNull(module);
        Objects.requireNonNull(markPlacesManager, "markPlacesManager");
        Objects.requireNonNull(placesLoader, "placesLoader");
        Objects.requireNonNull(mediaFinder, "mediaFinder");
        Objects.requireNonNull(alreBexManager, "alreBexManager");
        Objects.requireNonNull(appAssetLoader, "appAssetLoader");
        Objects.requireNonNull(memoryManager, "memoryManager");
        // A new ScanMapManager is returned on every call; nothing here caches it.
        return new ScanMapManager(markPlacesManager, placesLoader, mediaFinder, alreBexManager, appAssetLoader, memoryManager);
    }
}
