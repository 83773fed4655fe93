/*
 * Assembles a new UserCredentialsManager on each get() call from ten collaborators, each fetched
 * from its own provider. All ten lookups run before any check, in constructor-argument order. The
 * ApiModule is then null-checked, followed by each collaborator in the same order; the first null
 * aborts with a NullPointerException whose message is that collaborator's local name.
 */
package app.di.factory;

import android.app.Application;

import app.analytics.AnalyticsManager;
import app.covid.user.UserCredentialsManager;
import app.files.CacheFileManager;
import app.network.handler.FileDownloadHandler;
import app.network.handler.NetworkHandler;
import app.services.manager.user.database.UserRepository;
import app.storage.PreferenceStore;
import app.ui.navigation.Debouncer;
import app.ui.navigation.GlideCacheHelper;

import java.util.Objects;

import javax.inject.Provider;

import app.data.repository.TokenRepository;

public final class UserSessionProvider implements Provider {

    /**
     * Used only in the null check at the start of validation; it is not forwarded to
     * UserCredentialsManager.
     */
    public final ApiModule module;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<NetworkHandler> networkHandlerProvider;
    public final Provider<TokenRepository> tokenRepositoryProvider;
    public final Provider<Debouncer> debounceHelperProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<FileDownloadHandler> fileDownloadHandlerProvider;
    /**
     * Yields a CacheFileManager, checked as "fileProvider" and passed seventh to the constructor.
     */
    public final Provider<CacheFileManager> fileProviderProvider;
    /**
     * Yields the PreferenceStore checked as "userSessionSharedPreferences" and passed eighth.
     */
    public final Provider<PreferenceStore> userSessionSharedPreferencesProvider;
    public final Provider<GlideCacheHelper> glideHelperProvider;
    public final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Only stores the module and ten providers; no provider is called until get() runs.
     */
    public UserSessionProvider(ApiModule module, Provider<UserRepository> userRepositoryProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<Debouncer> debounceHelperProvider, Provider<Application> applicationProvider, Provider<FileDownloadHandler> fileDownloadHandlerProvider, Provider<CacheFileManager> fileProviderProvider, Provider<PreferenceStore> userSessionSharedPreferencesProvider, Provider<GlideCacheHelper> glideHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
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
    }

    @Override
    public Object get() {
        ApiModule module = this.module;
        // A provider that throws here stops the call before later providers, such as
        // glideHelperProvider or analyticsManagerProvider, are reached.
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
        // Because all lookups have already happened, a null module is detected only after ten
        // upstream provider calls; its NullPointerException has no message.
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
        // A new manager is built on every call; nothing here keeps or reuses a previous instance.
        return new UserCredentialsManager(userRepository, networkHandler, tokenRepository, debounceHelper, app, fileDownloadHandler, fileProvider, userSessionSharedPreferences, glideHelper, analyticsManager);
    }
}
