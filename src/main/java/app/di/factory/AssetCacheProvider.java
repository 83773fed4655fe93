/*
 * Assembles a new MemoryManager on each get() call from a Debouncer, a MediaRepository and an
 * AlreBexManager drawn from their providers. All three lookups run in field order before any
 * check. The SensorModule and then each result are null-checked, so a failure names the first null
 * argument in that order.
 */
package app.di.factory;

import app.memory.manager.MemoryManager;
import app.media.repository.MediaRepository;
import app.places.manager.AlreBexManager;
import app.ui.navigation.Debouncer;

import java.util.Objects;

import javax.inject.Provider;

public final class AssetCacheProvider implements Provider {

    public final SensorModule module;
    public final Provider<Debouncer> debounceHelperProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<AlreBexManager> alreBexManagerProvider;

    public AssetCacheProvider(SensorModule module, Provider<Debouncer> debounceHelperProvider, Provider<MediaRepository> mediaRepositoryProvider, Provider<AlreBexManager> alreBexManagerProvider) {
        this.module = module;
        this.debounceHelperProvider = debounceHelperProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.alreBexManagerProvider = alreBexManagerProvider;
    }

    @Override
    public Object get() {
        SensorModule module = this.module;
        Debouncer debounceHelper = debounceHelperProvider.get();
        MediaRepository mediaRepository = mediaRepositoryProvider.get();
        AlreBexManager alreBexManager = alreBexManagerProvider.get();
        // The module takes part only in this check and is not passed to MemoryManager. A null
        // module fails here with no message, before the named dependency checks.
        Objects.requireNonNull(module);
        Objects.requireNonNull(debounceHelper, "debounceHelper");
        Objects.requireNonNull(mediaRepository, "mediaRepository");
        Objects.requireNonNull(alreBexManager, "alreBexManager");
        return new MemoryManager(debounceHelper, mediaRepository, alreBexManager);
    }
}
