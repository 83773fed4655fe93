/*
 * Produces a new CovidPassportHandler on each get() call from a CurrentPlaceManager, an
 * AppVersionProvider and a PlacesLoader supplied by providers. The three lookups run in that
 * order. The PermissionModule and then each value are null-checked, and the values go to the
 * constructor unchanged.
 */
package app.di.factory;

import app.covid.passport.CovidPassportHandler;
import app.places.loader.PlacesLoader;
import app.places.manager.CurrentPlaceManager;
import app.ui.navigation.AppVersionProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class PlaceBrowserFactoryProvider implements Provider {

    public final PermissionModule module;
    public final Provider<CurrentPlaceManager> currentPlaceManagerProvider;
    /**
     * The AppVersionProvider it yields is validated under the name "deviceHelper", which is the
     * message a NullPointerException carries if it is null.
     */
    public final Provider<AppVersionProvider> deviceHelperProvider;
    public final Provider<PlacesLoader> placesLoaderProvider;

    public PlaceBrowserFactoryProvider(PermissionModule module, Provider<CurrentPlaceManager> currentPlaceManagerProvider, Provider<AppVersionProvider> deviceHelperProvider, Provider<PlacesLoader> placesLoaderProvider) {
        this.module = module;
        this.currentPlaceManagerProvider = currentPlaceManagerProvider;
        this.deviceHelperProvider = deviceHelperProvider;
        this.placesLoaderProvider = placesLoaderProvider;
    }

    @Override
    public Object get() {
        PermissionModule module = this.module;
        CurrentPlaceManager currentPlaceManager = currentPlaceManagerProvider.get();
        AppVersionProvider deviceHelper = deviceHelperProvider.get();
        PlacesLoader placesLoader = placesLoaderProvider.get();
        // The PermissionModule contributes nothing to the handler beyond this check.
        Objects.requireNonNull(module);
        Objects.requireNonNull(currentPlaceManager, "currentPlaceManager");
        Objects.requireNonNull(deviceHelper, "deviceHelper");
        Objects.requireNonNull(placesLoader, "placesLoader");
        return new CovidPassportHandler(currentPlaceManager, deviceHelper, placesLoader);
    }
}
