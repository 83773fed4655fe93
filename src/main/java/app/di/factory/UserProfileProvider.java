/*
 * Assembles a new UserCovidManager on each get() call from thirteen collaborators, each pulled
 * from its own provider. Every lookup happens first, in the same order as the constructor
 * parameters, so one call makes thirteen upstream provider calls before any check. The ApiModule
 * is then null-checked, followed by each collaborator in fetch order. The first null stops the
 * call with a NullPointerException named after its local variable.
 */
package app.di.factory;

import android.app.Application;

import app.analytics.AnalyticsManager;
import app.assets.loader.AppAssetLoader;
import app.covid.passport.CovidPassportHandler;
import app.covid.user.UserCovidManager;
import app.files.CacheFileManager;
import app.network.handler.FileDownloadHandler;
import app.network.handler.NetworkHandler;
import app.places.manager.AlreBexManager;
import app.services.manager.user.database.UserRepository;
import app.storage.PreferenceStore;
import app.ui.navigation.Debouncer;
import app.ui.navigation.GlideCacheHelper;

import java.util.Objects;

import javax.inject.Provider;

import app.data.repository.TokenRepository;

public final class UserProfileProvider implements Provider {

    /**
     * Checked for null in get() but not given to UserCovidManager.
     */
    public final ApiModule module;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<NetworkHandler> networkHandlerProvider;
    public final Provider<TokenRepository> tokenRepositoryProvider;
    public final Provider<Debouncer> debounceHelperProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<FileDownloadHandler> fileDownloadHandlerProvider;
    /**
     * Yields a CacheFileManager, which get() stores and validates under the name fileProvider
     * before passing it seventh to the constructor.
     */
    public final Provider<CacheFileManager> fileProviderProvider;
    /**
     * Supplies the PreferenceStore checked as "userSessionSharedPreferences" and passed eighth to
     * UserCovidManager.
     */
    public final Provider<PreferenceStore> userSessionSharedPreferencesProvider;
    public final Provider<GlideCacheHelper> glideHelperProvider;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    /**
     * The first ten collaborators match, in the same order, those UserSessionProvider passes to
     * UserCredentialsManager; this provider adds the AlreBexManager, CovidPassportHandler and
     * AppAssetLoader at the end.
     */
    public final Provider<AlreBexManager> alreBexManagerProvider;
    public final Provider<CovidPassportHandler> covidPassportHandlerProvider;
    public final Provider<AppAssetLoader> assetLoaderProvider;

    /**
     * Stores the module and the thirteen providers without calling any of them; no lookup happens
     * until get().
     */
    public UserProfileProvider(ApiModule module, Provider<UserRepository> userRepositoryProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<Debouncer> debounceHelperProvider, Provider<Application> applicationProvider, Provider<FileDownloadHandler> fileDownloadHandlerProvider, Provider<CacheFileManager> fileProviderProvider, Provider<PreferenceStore> userSessionSharedPreferencesProvider, Provider<GlideCacheHelper> glideHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AlreBexManager> alreBexManagerProvider, Provider<CovidPassportHandler> covidPassportHandlerProvider, Provider<AppAssetLoader> assetLoaderProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.networkHandlerProvider = networkHandlerProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.debounceHelperProvider = debounceHelperProvider;
        this.applicationProvider = applicationProvider;
        this.fileDownloadHandlerProvider = fileDownloadHandlerProvider;
        this.fileProviderProvider = fileProviderProvider;
        this.userSessionSharedPreferencesProvider = userSessionSharedPreferencesProvider;
        this.glideHelperProvider = glideHelperProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.alreBexManagerProvider = alreBexManagerProvider;
        this.covidPassportHandlerProvider = covidPassportHandlerProvider;
        this.assetLoaderProvider = assetLoaderProvider;
    }

    @Override
    public Object get() {
        ApiModule module = this.module;
        // Lookups run in constructor-argument order; if one provider throws, the ones after it are
        // not called and nothing is constructed.
        UserRepository userRepository = userRepositoryProvider.get();
        NetworkHandler networkHandler = networkHandlerProvider.get();
        TokenRepository tokenRepository = tokenRepositoryProvider.get();
        Debouncer debounceHelper = debounceHelperProvider.get();
        Application app = applicationProvider.get();
        FileDownloadHandler fileDownloadHandler = fileDownloadHandlerProvider.get();
        CacheFileManager fileProvider = fileProviderProvider.get();
        PreferenceStore userSessionSharedPreferences = userSessionSharedPreferencesProvider.get();
        GlideCacheHelper glideHelper = glideHelperProvider.get();
        AnalyticsManager analyticsManager = analyticsManagerProvider.get();
        AlreBexManager alreBexManager = alreBexManagerProvider.get();
        CovidPassportHandler covidPassportHandler = covidPassportHandlerProvider.get();
        AppAssetLoader assetLoader = assetLoaderProvider.get();
        // For example, if glideHelper is null, the module check and the checks from userRepository
        // through userSessionSharedPreferences pass. NullPointerException with message
        // "glideHelper" is then thrown, and analyticsManager, alreBexManager, covidPassportHandler
        // and assetLoader are never checked.
        Objects.requireNonNull(module);
        Objects.requireNonNull(userRepository, "userRepository");
        Objects.requireNonNull(networkHandler, "networkHandler");
        Objects.requireNonNull(tokenRepository, "tokenRepository");
        Objects.requireNonNull(debounceHelper, "debounceHelper");
        Objects.requireNonNull(app, "app");
        Objects.requireNonNull(fileDownloadHandler, "fileDownloadHandler");
        Objects.requireNonNull(fileProvider, "fileProvider");
        Objects.requireNonNull(userSessionSharedPreferences, "userSessionSharedPreferences");
        Objects.requireNonNull(glideHelper, "glideHelper");
        Objects.requireNonNull(analyticsManager, "analyticsManager");
        Objects.requireNonNull(alreBexManager, "alreBexManager");
        Objects.requireNonNull(covidPassportHandler, "covidPassportHandler");
        Objects.requireNonNull(assetLoader, "assetLoader");
        // Returns a fresh manager each time; the thirteen values are passed exactly as fetched,
        // with no wrapping here.
        return new UserCovidManager(userRepository, networkHandler, tokenRepository, debounceHelper, app, fileDownloadHandler, fileProvider, userSessionSharedPreferences, glideHelper, analyticsManager, alreBexManager, covidPassportHandler, assetLoader);
    }
}
