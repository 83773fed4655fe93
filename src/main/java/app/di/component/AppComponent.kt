/*
 * Builds the app's shared objects and hands them to screens. Kotlin runs the property initialisers
 * in declaration order: first the modules, then the Providers. Each Provider is wrapped by single,
 * which caches one instance, or by unscoped, which leaves each get() to the factory. Each one must
 * come after every Provider it is passed. A single Provider builds its object, and everything that
 * object needs, on its first get(). The viewModels map feeds one ViewModelFactory. The Injects
 * subclasses write that factory and other singletons into activity, fragment and service fields
 * when androidInjector dispatches a target by class name. start() then builds the push manager and
 * launches the power-ups observer and the asset setup. The suppressed warnings cover the casts in
 * single, unscoped and the final map.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.di.component

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import app.achievements.main.viewmodel.AchievementsMainViewModel
import app.achievements.sharemap.ShareMapViewModel
import app.achievements.ui.RegionColorProvider
import app.di.provider.ui.ViewModelProvider as TerritoryChooserViewModelProvider
import app.achievements.ixrania.container.viewmodel.IxraNiaViewModel
import settings.container.vm.SettingsUpgradeViewModel
import app.permission.viewmodel.PermissionViewModel
import app.di.provider.ui.TerritoryChooserViewModel
import app.di.provider.sessions.SessionManagerProvider
import app.di.provider.sessions.CountryListViewModel
import app.di.provider.notifications.NotificationProvider
import app.di.provider.notifications.PowerUpsAdViewModel
import app.inject.component.MainControllersViewModel
import app.inject.component.AppComponentFactory
import app.inject.sync.SyncFactory
import app.inject.uploads.LandaLorViewModel
import app.inject.uploads.UploadFactory
import app.inject.sync.MapViewModel
import app.assets.loader.SetupCoroutine
import app.analytics.AnalyticsManager
import app.analytics.ApplicationHolder
import app.covid.usastates.viewmodel.CovidUsaStateListViewModel
import app.covid.usastates.viewmodel.ProfileProvider
import app.covid.user.UserCredentialsManager
import app.data.repository.TokenRepository
import app.db.migration.UserRealmMigration
import app.di.factory.*
import app.di.provider.feeds.ExploreKeyInfoViewModel
import app.di.provider.feeds.FeedItemProvider
import app.di.provider.settings.ExploreCountryViewModel
import app.di.provider.settings.ExploreDetailsContainerViewModel
import app.di.provider.settings.FeedProvider
import app.di.provider.settings.SettingsProvider
import app.di.provider.billing.BillingProvider
import app.di.provider.billing.TutorialViewModel
import app.di.provider.search.ScanMapViewModel
import app.di.provider.search.SearchProvider
import app.onboarding.state.UnlockOnboardingViewModel
import app.inject.cache.CacheFactory
import app.inject.cache.PhotoPreviewViewModel
import app.inject.gallery.GalleryFactory
import app.inject.gallery.PlaceMemoryViewModel
import app.inject.index.IndexFactory
import app.inject.index.TrimViewModel
import app.inject.listing.AddLocationViewModel
import app.inject.listing.ListingFactory
import app.inject.memories.MemoryFactory
import app.inject.memories.UploaderViewModel
import app.inject.storage.FilterLocationViewModel
import app.inject.storage.StorageFactory
import app.inject.uploader.UploaderFragmentManagerFactory
import app.inject.uploader.UploaderModule
import app.inject.viewer.MemoryViewerModule
import app.inject.viewer.ViewerLayoutFactory
import app.di.provider.analytics.AnalyticsProvider
import app.di.provider.analytics.PowerUpsViewModel
import app.inject.accounts.AccountFactory
import app.inject.accounts.MapColorsViewModel
import app.inject.profiles.MapThemeViewModel
import app.inject.profiles.ProfileFactory
import app.inject.sessions.MapStylesViewModel
import app.inject.sessions.SessionFactory
import app.inject.tags.TagFactory
import app.encryption.AppEncryptionHandler
import app.files.CacheFileManager
import app.holder.AppHolder
import app.di.provider.auth.AuthProvider
import app.di.provider.auth.CityListViewModel
import app.di.provider.logging.IxraNiaPagerViewModel
import app.di.provider.logging.LoggerProvider
import app.di.provider.network.NetworkClientProvider
import app.di.provider.network.RcPanelViewModel
import app.di.provider.storage.PlaceInfoPanelViewModel
import app.di.provider.storage.StorageProvider
import app.di.provider.sync.RcRegionsListViewModel
import app.di.provider.sync.SyncProvider
import app.ixrobex.coroutines.IxroBexCitiesViewModel
import app.marklocation.alrebex.viewmodel.AlreBexViewModel
import app.scenes.territoryinfopanel.viewmodel.TerritoryInfoPanelViewModel
import app.velrolor.switcher.viewmodel.RcSwitcherViewModel
import app.velrolor.territory.viewmodel.VelroLorByTerritoryViewModel
import app.injection.viewmodels.ViewModelFactory
import app.injection.viewmodels.ViewModelFactoryProvider
import app.location.settings.LocationSettingsHelper
import app.media.repository.MediaRealmStore
import app.media.repository.MediaRepository
import app.network.api.AppApi
import app.network.connectivity.ConnectivityHolder
import app.network.handler.FileDownloadHandler
import app.network.handler.NetworkHandler
import app.network.handler.RefreshTokenHandler
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.CacheInterceptor
import app.places.geojson.GeoModelParser
import app.push.messaging.PushMessageManager
import app.realm.manager.RealmManager
import app.scenes.main.viewmodel.MainViewModel
import app.scenes.settings.viewmodel.SettingsMainViewModel
import app.settings.permission.view.PermissionSettingsFragment
import app.settings.permission.viewmodel.PermissionsViewModel
import app.di.provider.media.MediaPlayerProvider
import app.di.provider.media.SignUpLoginCredentialsViewModel
import app.services.manager.user.auth.AuthVerificationLiveData
import app.services.manager.user.database.UserRepository
import app.storage.PermanentPreferences
import app.storage.PreferenceStore
import app.ui.navigation.AppVersionProvider
import app.ui.navigation.CountTimer
import app.ui.navigation.Debouncer
import app.ui.navigation.EmptyMarker
import app.ui.navigation.GlideCacheHelper
import com.google.android.gms.location.LocationRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import onboarding.empty.Placeholder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import javax.inject.Provider

/**
 * The app's dependency graph, written by hand in the shape of the Dagger component that its callers
 * prove (this build runs no annotation processing): one instance of each module, the factories of
 * app/di/factory in dependency order (one instance where state is shared, a new one per use where it
 * must not be), the view-model map of [ViewModelFactory], and one AndroidInjector.Factory per
 * injection target, dispatched by the target's class name through [androidInjector].
 *
 * Lines starting with `//-` wait for classes still in kept-out.txt (they can't compile yet): uncomment
 * each, with the lines it depends on, as its classes join the build.
 */
class AppComponent(private val application: Application) {

    /**
     * There is one object per module for the component's life. Every factory that takes a module
     * gets this same object, so any state a module keeps is shared by all of them.
     */
    private val analyticsModule = AnalyticsModule()
    private val apiModule = ApiModule()
    private val cacheModule = CacheModule()
    private val contextModule = ContextModule()
    private val databaseModule = DatabaseModule()
    private val executorModule = ExecutorModule()
    private val fileModule = FileModule()
    private val imageModule = ImageModule()
    private val jsonModule = JsonModule()
    private val locationModule = LocationModule()
    private val networkModule = NetworkModule()
    private val permissionModule = PermissionModule()
    private val preferencesModule = PreferencesModule()
    /**
     * Passed to ThemeSettingsFactory and CovidAnnouncementsFactory in the module position, like
     * the modules above.
     */
    private val proxyState = ProxyState()
    private val sensorModule = SensorModule()
    private val storageModule = StorageModule()
    private val threadModule = ThreadModule()
    private val windowModule = WindowModule()

    /**
     * Wraps the factory in Dagger's DoubleCheck. The first get() calls the factory and caches the
     * result under a lock, and later calls on any thread return that same object. The cast to
     * Provider<T> is unchecked, so a wrong T fails only as a ClassCastException where the value is
     * used.
     */
    private fun <T> single(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)
    /**
     * Only casts, with the same unchecked cast as single. Every get() goes straight to the
     * factory, so whether each call makes a new object is up to that factory; nothing is cached
     * here.
     */
    private fun <T> unscoped(factory: Provider<*>): Provider<T> = factory as Provider<T>

    /**
     * Dagger's InstanceFactory returns this same Application on every get(); the factories below
     * take it wherever they need a Context.
     */
    private val app: Provider<Application> = InstanceFactory.create(application)
    /**
     * Asks for the system service again on each get() with no caching; the only consumer here is
     * the factory behind connectivityHolder.
     */
    private val connectivityManager = Provider { application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    /**
     * One Gson shared by the tutorial asset helper, both preference stores and the power-ups
     * manager.
     */
    private val gson = single<Gson>(GsonFactory(contextModule))
    /**
     * keyStore and keyPairGenerator are read only by the factory behind encryptionHandler, whose
     * result is cached.
     */
    private val keyStore = unscoped<KeyStore>(KeyStoreFactory(windowModule))
    private val keyPairGenerator = unscoped<KeyPairGenerator>(KeyPairGeneratorFactory(windowModule))
    private val cacheFileManager = single<CacheFileManager>(AppCacheProvider(cacheModule, app))
    /**
     * The one scope that start() launches into; the debouncer's factory is also built on it.
     */
    private val coroutineScope = single<CoroutineScope>(ServiceLocatorFactory(contextModule))
    private val realmMigration = unscoped<UserRealmMigration>(LocalStorageFactory(cacheModule))
    private val loggingInterceptor = unscoped<HttpLoggingInterceptor>(LoggingLevelFactory(networkModule))
    /**
     * One version provider shared by the remote config repository, the auth interceptor, the covid
     * passport handler and SettingsMainViewModel.
     */
    private val appVersionProvider = single<AppVersionProvider>(TelephonyManagerProvider(contextModule, app))
    private val gsonConverterFactory = unscoped<GsonConverterFactory>(RetrofitFactory(networkModule))
    /**
     * Single, so NetworkHandler's factory always receives the same connectivity holder.
     */
    private val connectivityHolder = single<ConnectivityHolder>(ConnectionCheckerFactory(networkModule, connectivityManager))
    private val glideCacheHelper = unscoped<GlideCacheHelper>(ApplicationHelperFactory2(contextModule, app))
    private val locationRequest = single<LocationRequest>(LocationRequestFactory(preferencesModule))
    private val geoModelParser = unscoped<GeoModelParser>(GeoModelParserFactory(databaseModule))
    private val appHolder = unscoped<AppHolder>(AppPreferencesFactory(locationModule, app))
    /**
     * The ApplicationHolder is read only by SettingsFragment's injector, once per injection.
     */
    private val instabugManager = unscoped<ApplicationHolder>(ApplicationHelperFactory(executorModule, app))
    /**
     * One AuthVerificationLiveData for both AppDeepLinkActivity and
     * SignUpLoginCredentialsViewModel, so both hold the same object and see the same value.
     */
    private val deepLinkManager = single<AuthVerificationLiveData>(ServiceFactory(contextModule))
    /**
     * Used as it is, with neither wrapper: each get() is whatever ClipboardManagerProvider
     * returns. Only ShareMapViewModel reads it.
     */
    private val clipboardManager = ClipboardManagerProvider(contextModule, app)
    private val countTimer = unscoped<CountTimer>(HelperFactory(contextModule))
    /**
     * Unscoped; mediaFinder's factory and PlaceMemoryViewModel's factory each receive this
     * Provider.
     */
    private val emptyMarker = unscoped<EmptyMarker>(HelperFactory2(contextModule))
    private val remoteConfig = single<FirebaseRemoteConfig>(FirebaseRemoteConfigFactory(fileModule))
    /**
     * One MediaPrepareManager shared by TrimVideoActivity's field and by the factories of
     * PhotoPreviewViewModel and UploaderViewModel.
     */
    private val mediaPrepareManager = single<app.memory.uploader.util.MediaPrepareManager>(ImageLoaderProvider(sensorModule))
    private val placeholder = unscoped<Placeholder>(ChatHandlerProvider(apiModule))
    /**
     * One push manager for start(), UpgradePresenter, MainControllersViewModel and
     * CloudMessagingService's injected field.
     */
    private val pushMessageManager = single<PushMessageManager>(ReportManagerFactory(contextModule))
    /**
     * Unscoped; AchievementsMainViewModel, the achievements territories view model and
     * IxraNiaViewModel each call get() when they are built.
     */
    private val regionColorProvider = unscoped<RegionColorProvider>(ExternalNavigatorProvider(analyticsModule))
    /**
     * Single, so the preference store, the permanent preferences and the token repository all work
     * through one handler. keyStore and keyPairGenerator must be declared above it, or this
     * factory would receive null Providers.
     */
    private val encryptionHandler = single<AppEncryptionHandler>(KeyStoreManagerFactory(windowModule, app, keyStore, keyPairGenerator))
    /**
     * Unscoped and built on coroutineScope; the view-model lambdas below call debouncer.get() for
     * each view model they build.
     */
    private val debouncer = unscoped<Debouncer>(CoroutineHelperFactory(contextModule, coroutineScope))
    /**
     * One Realm manager, set up with realmMigration, under the user repository, the media store
     * and the media repository.
     */
    private val realmManager = single<RealmManager>(RealmFactoryProvider(cacheModule, app, realmMigration))
    private val locationSettingsHelper = single<LocationSettingsHelper>(LocationTrackerFactory(preferencesModule, locationRequest, app))
    private val geoJsonParser = single<app.places.geojson.GeoJsonParser>(GeoJsonParserFactory(databaseModule, app, geoModelParser))
    private val tutorialAssetHelper = single<app.onboarding.tutorial.TutorialAssetHelper>(GsonCacheProvider(jsonModule, app, gson))
    /**
     * One repository shared by UpgradePresenter, mapOverlayViewModel, MainControllersViewModel and
     * SettingsUpgradeViewModel.
     */
    private val remoteConfigRepository = single<app.update.check.RemoteConfigRepository>(UpgradeManagerFactory(fileModule, remoteConfig, appVersionProvider))
    /**
     * One store behind the token repository, rating storage, onboarding preferences, app startup,
     * the user managers and several power-ups and theme managers.
     */
    private val preferenceStore = single<PreferenceStore>(SharedPreferencesFactory(cacheModule, app, gson, encryptionHandler))
    private val userRepository = single<UserRepository>(UserRepositoryFactory(apiModule, cacheFileManager, debouncer, realmManager))
    /**
     * A second store built from the same context, Gson and handler, separate from preferenceStore.
     * Analytics, territories, map theme, explore image cache, the permission manager and the cache
     * interceptor read this one.
     */
    private val permanentPreferences = single<PermanentPreferences>(SharedEncryptionProvider(cacheModule, app, gson, encryptionHandler))
    private val mediaRealmStore = single<MediaRealmStore>(RealmDataSourceProvider(sensorModule, realmManager))
    /**
     * One token repository read by the auth interceptor, the refresh-token handler and each of the
     * four user managers.
     */
    private val tokenRepository = single<TokenRepository>(TokenRepositoryFactory(cacheModule, preferenceStore, encryptionHandler))
    private val cacheInterceptor = unscoped<CacheInterceptor>(LocalStorageFactory2(networkModule, permanentPreferences))
    /**
     * One analytics manager passed to most managers and to several view models directly.
     */
    private val analyticsManager = single<AnalyticsManager>(AppRepositoryProvider(executorModule, app, permanentPreferences))
    private val territoriesRepository = single<app.territories.store.TerritoriesRepository>(TerritoriesLocalDataFactory(databaseModule, permanentPreferences))
    private val mapThemeRepository = single<app.services.manager.maptheme.repository.MapThemeRepository>(MapThemeStoreFactory(threadModule, permanentPreferences))
    private val ratingStorage = single<app.services.manager.rating.RatingStorage>(AppSessionFactory(contextModule, preferenceStore))
    private val onboardingPreferences = single<app.onboarding.manager.OnboardingPreferences>(ProfileStoreFactory(jsonModule, preferenceStore))
    /**
     * Unscoped, but its only consumer is the okHttpClient factory, whose result is cached.
     */
    private val authInterceptor = unscoped<AuthInterceptor>(AuthHeaderFactory(networkModule, appVersionProvider, tokenRepository))
    private val refreshTokenHandler = single<RefreshTokenHandler>(TokenHandlerFactory(networkModule, tokenRepository))
    private val mediaRepository = single<MediaRepository>(MediaRepositoryProvider(sensorModule, analyticsManager, realmManager))
    private val permissionRequester = single<permission.request.PermissionRequester>(AnalyticsTrackerFactory2(contextModule, app, analyticsManager))
    private val appStartup = single<app.services.manager.startup.AppStartup>(SessionStoreFactory(contextModule, preferenceStore, ratingStorage))
    private val exploreAnalytics = unscoped<app.explore.analytics.ExploreAnalytics>(AnalyticsTrackerFactory(locationModule, analyticsManager))
    /**
     * One OkHttpClient under retrofit, so every API call goes through the same client.
     */
    private val okHttpClient = single<OkHttpClient>(OkHttpClientFactory(networkModule, loggingInterceptor, authInterceptor, cacheInterceptor))
    private val usaPlaceMigration = single<app.migration.usa.UsaPlaceMigration>(UserSessionFactory(cacheModule, preferenceStore, userRepository, mediaRepository))
    private val mediaFinder = single<app.media.util.MediaFinder>(MediaDatabaseProvider(sensorModule, app, geoJsonParser, mediaRealmStore, mediaRepository, emptyMarker))
    private val retrofit = single<Retrofit>(RetrofitFactory2(networkModule, okHttpClient, gsonConverterFactory))
    /**
     * One AppApi built from the single retrofit; networkHandler is its only consumer here.
     */
    private val api = single<AppApi>(ApiServiceFactory(networkModule, retrofit))
    /**
     * The shared gateway that most managers take. Its first get() builds the whole chain above it,
     * for example api, retrofit, okHttpClient, authInterceptor, tokenRepository, preferenceStore,
     * encryptionHandler, keyStore, unless those are already cached.
     */
    private val networkHandler = single<NetworkHandler>(AuthRepositoryFactory(networkModule, api, app, refreshTokenHandler, connectivityHolder, analyticsManager))
    /**
     * userPlacesManager, userMapThemeManager, userCredentialsManager and userCovidManager all
     * start from the same five Providers, but they are four separate singletons.
     */
    private val userPlacesManager = single<app.covid.user.UserPlacesManager>(UserManagerFactory(apiModule, userRepository, networkHandler, tokenRepository, debouncer))
    private val fileDownloadHandler = unscoped<FileDownloadHandler>(NetworkHelperFactory(networkModule, networkHandler))
    /**
     * placesLoader below reads through this handler and territoriesRepository; both are single, so
     * every loader call shares them.
     */
    private val placesDownloadHandler = single<app.places.loader.PlacesDownloadHandler>(TerritoriesRepositoryFactory(databaseModule, networkHandler, territoriesRepository))
    private val userMapThemeManager = single<app.covid.user.UserMapThemeManager>(UserPresenterFactory(apiModule, userRepository, networkHandler, tokenRepository, debouncer))
    private val exploreImageCache = single<app.explore.imagecache.ExploreImageCacheHandler>(ExploreCacheFactory(locationModule, permanentPreferences, networkHandler))
    /**
     * These three helpers are unscoped and each is consumed by one single manager: the territory
     * helper by alreBexManager, the regions helper by markRegionManager, the cities helper by
     * markCitiesManager.
     */
    private val territoryRepositoryHelper = unscoped<app.places.repository.MarkTerritoriesRepositoryHandler>(UserMediaRepositoryFactory(databaseModule, userPlacesManager, networkHandler, mediaRepository))
    private val regionsRepositoryHelper = unscoped<app.places.repository.IxroBexRepositoryHelper>(UserRepositoryFactory2(databaseModule, userPlacesManager, networkHandler, mediaRepository))
    private val citiesRepositoryHelper = unscoped<app.places.repository.MarkCitiesRepositoryHelper>(PlacesRepositoryFactory(databaseModule, userPlacesManager, networkHandler, mediaRepository))
    /**
     * The widest of the user managers: it takes the shared user Providers plus file download,
     * cache files, preferences, the image-cache helper and analytics. Many view models read it.
     */
    private val userCredentialsManager = single<UserCredentialsManager>(UserSessionProvider(apiModule, userRepository, networkHandler, tokenRepository, debouncer, app, fileDownloadHandler, cacheFileManager, preferenceStore, glideCacheHelper, analyticsManager))
    private val placesLoader = single<app.places.loader.PlacesLoader>(TerritoriesRepositoryProvider(databaseModule, territoriesRepository, placesDownloadHandler))
    private val exploreManager = single<app.services.manager.explore.manager.ExploreManager>(ExploreRepositoryFactory(locationModule, networkHandler, exploreImageCache))
    /**
     * One power-ups manager. start() observes its powerUpsState, and the USA free power-ups
     * manager, the modal notifier, the map theme manager and the region and city managers are
     * built on it.
     */
    private val powerUpsManager = single<app.powerups.manager.PowerUpsManager>(PowerUpsManagerFactory2(storageModule, app, gson, userCredentialsManager, debouncer))
    /**
     * One permission manager built on permissionRequester, the same requester that several targets
     * receive as permissionChecker.
     */
    private val permissionManager = single<app.permissions.manager.PermissionManager>(PermissionHandlerFactory(contextModule, permanentPreferences, permissionRequester, networkHandler, debouncer, userCredentialsManager))
    private val simCardCallingCodeHelper = unscoped<app.places.geojson.SimCardCallingCodeHelper>(PlacesRepositoryFactory2(preferencesModule, app, placesLoader))
    /**
     * Built on powerUpsManager, then passed together with it to the region and city managers.
     */
    private val usaFreePowerUpsManager = single<app.powerups.manager.UsaFreePowerUpsManager>(PowerUpsCacheFactory(storageModule, preferenceStore, userRepository, powerUpsManager))
    /**
     * One tracker combining location settings, the location request and the permission manager;
     * currentPlaceManager is built on it.
     */
    private val locationTracker = single<app.location.tracking.LocationTracker>(LocationManagerFactory(preferencesModule, app, locationSettingsHelper, locationRequest, permissionManager))
    /**
     * One map theme manager shared by the map, theme, colours, styles, panel and switcher view
     * models and by several managers.
     */
    private val mapThemeManager = single<app.maptheme.manager.MapThemeManager>(MapThemeRepositoryFactory(threadModule, mapThemeRepository, networkHandler, userMapThemeManager, powerUpsManager, debouncer))
    private val powerUpAnalyticsObserver = single<app.analytics.PowerUpAnalyticsObserver>(AnalyticsPowerUpsFactory(executorModule, analyticsManager, powerUpsManager))
    private val powerUpsModalNotifier = single<app.powerups.manager.PowerUpsModalNotifier>(PowerUpsSessionFactory(storageModule, powerUpsManager, ratingStorage, preferenceStore))
    /**
     * markRegionManager and markCitiesManager take the same analytics, debouncer and power-ups
     * Providers and differ only in their repository helper.
     */
    private val markRegionManager = single<app.places.manager.MarkRegionManager>(PowerUpsManagerFactory(databaseModule, regionsRepositoryHelper, analyticsManager, debouncer, powerUpsManager, usaFreePowerUpsManager))
    private val markCitiesManager = single<app.places.manager.MarkCitiesManager>(CitiesPresenterFactory(databaseModule, citiesRepositoryHelper, analyticsManager, debouncer, powerUpsManager, usaFreePowerUpsManager))
    /**
     * Built on the location tracker, so its first get() also builds the location, permission and
     * user-credentials chain.
     */
    private val currentPlaceManager = single<app.places.manager.CurrentPlaceManager>(PlacesViewModelFactory(databaseModule, locationTracker, geoJsonParser, debouncer))
    private val appAssetLoader = single<app.assets.loader.AppAssetLoader>(PlacesLoaderFactory(contextModule, placesLoader, geoJsonParser, mapThemeManager, usaPlaceMigration))
    private val ixraLioNoticeManager = single<app.covid.passport.IxraLioNoticeManager>(ThemeSettingsFactory(proxyState, preferenceStore, mapThemeManager))
    private val mapPointerManager = single<app.services.manager.mappointer.manager.MapPointerManager>(MapThemeControllerFactory(imageModule, mapThemeManager))
    /**
     * Needs both mark managers and currentPlaceManager, so its first get() builds them if they are
     * not built yet; most place screens and several managers read it.
     */
    private val alreBexManager = single<app.places.manager.AlreBexManager>(TerritoryManagerFactory(databaseModule, territoryRepositoryHelper, app, mediaRepository, markRegionManager, markCitiesManager, currentPlaceManager, debouncer, analyticsManager))
    private val covidPassportHandler = single<app.covid.passport.CovidPassportHandler>(PlaceBrowserFactoryProvider(permissionModule, currentPlaceManager, appVersionProvider, placesLoader))
    /**
     * Built on preferenceStore and alreBexManager, and shared by UpgradePresenter,
     * AchievementsMainViewModel and the achievements territories view model.
     */
    private val achievementUnlockManager = single<app.achievements.unlock.AchievementUnlockManager>(SharedPrefsCacheProvider(analyticsModule, preferenceStore, alreBexManager))
    /**
     * Takes userCredentialsManager's inputs plus alreBexManager, the covid passport handler and
     * the asset loader, yet it is a separate singleton from userCredentialsManager.
     */
    private val userCovidManager = single<app.covid.user.UserCovidManager>(UserProfileProvider(apiModule, userRepository, networkHandler, tokenRepository, debouncer, app, fileDownloadHandler, cacheFileManager, preferenceStore, glideCacheHelper, analyticsManager, alreBexManager, covidPassportHandler, appAssetLoader))
    private val placeVisitedStateHandler = single<app.places.geojson.PlaceVisitedStateHandler>(MarkCitiesRepositoryFactory(databaseModule, alreBexManager, markRegionManager, markCitiesManager))
    private val memoryManager = single<app.memory.manager.MemoryManager>(AssetCacheProvider(sensorModule, debouncer, mediaRepository, alreBexManager))
    /**
     * Built on alreBexManager and read by both achievements view models and IxraNiaViewModel.
     */
    private val worldRegionManager = single<app.places.manager.WorldRegionManager>(TerritoryManagerFactory2(databaseModule, alreBexManager))
    private val covidManager = single<app.covid.manager.CovidManager>(CovidAnnouncementsFactory(proxyState, networkHandler, ixraLioNoticeManager, userCovidManager, debouncer))
    /**
     * One manager over alreBexManager, both mark managers, the visited-state handler and the map
     * theme; the onboarding, scan and many screen view models share it.
     */
    private val markPlacesManager = single<app.places.manager.MarkPlacesManager>(MapManagerFactory(databaseModule, alreBexManager, markRegionManager, markCitiesManager, placeVisitedStateHandler, mapThemeManager))
    private val onboardingTutorialManager = single<app.onboarding.manager.OnboardingTutorialManager>(PlacesViewModelFactory2(jsonModule, markPlacesManager, mapThemeManager, tutorialAssetHelper, countTimer, memoryManager))
    private val scanMapManager = single<app.onboarding.manager.ScanMapManager>(MarkPlacesProvider(jsonModule, markPlacesManager, placesLoader, mediaFinder, alreBexManager, appAssetLoader, memoryManager))
    /**
     * One presenter; the view models in the map below reach it only through
     * MainControllersViewModel's factory.
     */
    private val upgradePresenter = single<app.upgrade.presenter.UpgradePresenter>(HomePresenterFactory(fileModule, powerUpsManager, achievementUnlockManager, markPlacesManager, pushMessageManager, ratingStorage, powerUpsModalNotifier, appAssetLoader, userCredentialsManager, remoteConfigRepository))
    /**
     * Single and not in viewModels, so MainControllersViewModel, PowerUpsAdViewModel and
     * PermissionViewModel hold the same instance and its state, rather than one per screen.
     */
    private val mapOverlayViewModel = single<app.map.overlay.MapOverlayViewModel>(MainPresenterFactory(fileModule, appStartup, permissionManager, onboardingPreferences, covidManager, usaFreePowerUpsManager, powerUpsModalNotifier, appAssetLoader, userCredentialsManager, mapThemeManager))

    /** Each view model by its class; the factory's providers build a new one on each call. */
    private val viewModels = LinkedHashMap<Class<out ViewModel>, Provider<ViewModel>>().apply {
        // A lambda Provider like this one calls get() on each dependency every time it builds:
        // singletons come back cached, and unscoped ones come from their factory again. The
        // ViewModelFactory looks up the requested class in this map.
        put(MainViewModel::class.java, Provider { MainViewModel(userCredentialsManager.get(), debouncer.get()) })
        // Factory-built entries receive Providers rather than values, so nothing behind them is
        // built until the factory's get() runs; this entry takes nineteen.
        put(MainControllersViewModel::class.java, unscoped(AppComponentFactory(app, appAssetLoader, userCredentialsManager, debouncer, placesLoader, markPlacesManager, markRegionManager, markCitiesManager, permissionManager, upgradePresenter, scanMapManager, pushMessageManager, locationTracker, memoryManager, mapThemeManager, userCovidManager, covidManager, mapOverlayViewModel, remoteConfigRepository)))
        put(MapViewModel::class.java, unscoped(SyncFactory(markPlacesManager, mapThemeManager, locationTracker, memoryManager, covidManager, mapPointerManager)))
        put(TutorialViewModel::class.java, unscoped(BillingProvider(onboardingTutorialManager, debouncer)))
        put(PowerUpsViewModel::class.java, unscoped(AnalyticsProvider(powerUpsManager)))
        put(CityListViewModel::class.java, unscoped(AuthProvider(app, alreBexManager, markPlacesManager, markCitiesManager, debouncer)))
        put(ExploreKeyInfoViewModel::class.java, unscoped(FeedItemProvider(markCitiesManager)))
        put(IxraNiaPagerViewModel::class.java, unscoped(LoggerProvider(mapThemeManager, usaFreePowerUpsManager)))
        put(SignUpLoginCredentialsViewModel::class.java, unscoped(MediaPlayerProvider(app, placeholder, debouncer, simCardCallingCodeHelper, userCredentialsManager, deepLinkManager)))
        put(SettingsMainViewModel::class.java, Provider { SettingsMainViewModel(userCredentialsManager.get(), permissionManager.get(), appVersionProvider.get(), debouncer.get(), powerUpsManager.get()) })
        // Takes application itself rather than the app Provider; both are the same Application.
        put(profile.viewmodel.SettingsProfileViewModel::class.java, Provider { profile.viewmodel.SettingsProfileViewModel(application, placeholder.get(), cacheFileManager.get(), userCredentialsManager.get(), debouncer.get(), analyticsManager.get()) })
        put(AchievementsMainViewModel::class.java, Provider { AchievementsMainViewModel(application, worldRegionManager.get(), achievementUnlockManager.get(), regionColorProvider.get(), onboardingPreferences.get(), analyticsManager.get()) })
        put(PermissionsViewModel::class.java, Provider { PermissionsViewModel(application, permissionManager.get()) })
        put(world.skratch.app.scenes.settings.wil.viewmodel.SettingsWILViewModel::class.java, Provider { world.skratch.app.scenes.settings.wil.viewmodel.SettingsWILViewModel(alreBexManager.get(), markPlacesManager.get(), debouncer.get()) })
        // The only reader of clipboardManager; ShareMapFragment reaches it through the factory
        // that Component43 injects.
        put(ShareMapViewModel::class.java, Provider { ShareMapViewModel(application, clipboardManager.get(), alreBexManager.get(), cacheFileManager.get(), userCredentialsManager.get()) })
        put(achievements.territories.viewmodel.AchievementsTerritoriesViewModel::class.java, Provider { achievements.territories.viewmodel.AchievementsTerritoriesViewModel(application, worldRegionManager.get(), regionColorProvider.get(), alreBexManager.get(), markRegionManager.get(), markCitiesManager.get(), achievementUnlockManager.get()) })
        put(RcPanelViewModel::class.java, unscoped(NetworkClientProvider(mapThemeManager, markPlacesManager, debouncer)))
        put(PowerUpsAdViewModel::class.java, unscoped(NotificationProvider(app, powerUpsManager, debouncer, mapOverlayViewModel)))
        put(ScanMapViewModel::class.java, unscoped(SearchProvider(scanMapManager, permissionManager, debouncer)))
        // Shares scanMapManager and onboardingPreferences with the scan and main-controller view
        // models, since both are single.
        put(UnlockOnboardingViewModel::class.java, Provider { UnlockOnboardingViewModel(userCredentialsManager.get(), onboardingPreferences.get(), analyticsManager.get(), alreBexManager.get(), permissionManager.get(), scanMapManager.get()) })
        put(CountryListViewModel::class.java, unscoped(SessionManagerProvider(mediaRepository, permissionManager, mediaRealmStore, alreBexManager, debouncer, analyticsManager)))
        put(ExploreCountryViewModel::class.java, unscoped(FeedProvider(exploreManager, covidManager, alreBexManager, markRegionManager, userCovidManager, appHolder, exploreAnalytics, powerUpsManager)))
        put(ExploreDetailsContainerViewModel::class.java, unscoped(SettingsProvider(app, markPlacesManager, mapThemeManager)))
        put(PlaceInfoPanelViewModel::class.java, unscoped(StorageProvider(markPlacesManager, markCitiesManager, markRegionManager, debouncer, mapThemeManager)))
        put(RcRegionsListViewModel::class.java, unscoped(SyncProvider(app, markRegionManager, markPlacesManager, alreBexManager, debouncer)))
        put(TerritoryChooserViewModel::class.java, unscoped(TerritoryChooserViewModelProvider(placesLoader, debouncer, covidManager, powerUpsManager)))
        put(CovidUsaStateListViewModel::class.java, unscoped(ProfileProvider(markRegionManager, covidManager)))
        put(MapColorsViewModel::class.java, unscoped(AccountFactory(mapThemeManager, powerUpsManager, debouncer)))
        put(TrimViewModel::class.java, unscoped(IndexFactory(cacheFileManager, alreBexManager)))
        put(AddLocationViewModel::class.java, unscoped(ListingFactory(alreBexManager, debouncer)))
        put(FilterLocationViewModel::class.java, unscoped(StorageFactory(app, alreBexManager)))
        put(LandaLorViewModel::class.java, unscoped(UploadFactory(mapThemeManager, covidManager, analyticsManager)))
        put(PhotoPreviewViewModel::class.java, unscoped(CacheFactory(alreBexManager, mediaPrepareManager, cacheFileManager)))
        put(PlaceMemoryViewModel::class.java, unscoped(GalleryFactory(mediaRepository, alreBexManager, emptyMarker, cacheFileManager, onboardingPreferences, debouncer, analyticsManager)))
        put(UploaderViewModel::class.java, unscoped(MemoryFactory(mediaFinder, mediaRepository, permissionManager, onboardingPreferences, markPlacesManager, alreBexManager, debouncer, mediaPrepareManager)))
        put(MapThemeViewModel::class.java, unscoped(ProfileFactory(mapThemeManager)))
        put(MapStylesViewModel::class.java, unscoped(SessionFactory(mapThemeManager, powerUpsManager, debouncer)))
        put(world.skratch.app.scenes.map.mappointer.viewmodel.MapPointerViewModel::class.java, unscoped(TagFactory(mapPointerManager)))
        put(RcSwitcherViewModel::class.java, Provider { RcSwitcherViewModel(mapThemeManager.get()) })
        put(IxroBexCitiesViewModel::class.java, Provider { IxroBexCitiesViewModel(application, alreBexManager.get(), markCitiesManager.get(), markRegionManager.get(), markPlacesManager.get(), debouncer.get()) })
        put(VelroLorByTerritoryViewModel::class.java, Provider { VelroLorByTerritoryViewModel(alreBexManager.get()) })
        put(AlreBexViewModel::class.java, Provider { AlreBexViewModel(alreBexManager.get(), markPlacesManager.get(), debouncer.get()) })
        put(TerritoryInfoPanelViewModel::class.java, Provider { TerritoryInfoPanelViewModel(alreBexManager.get(), mediaRealmStore.get(), mapThemeManager.get(), markPlacesManager.get(), debouncer.get(), exploreManager.get()) })
        put(PermissionViewModel::class.java, Provider { PermissionViewModel(permissionManager.get(), onboardingPreferences.get(), mapOverlayViewModel.get()) })
        put(SettingsUpgradeViewModel::class.java, Provider { SettingsUpgradeViewModel(remoteConfigRepository.get()) })
        // AchievementsRcViewModel is a typealias of IxraNiaViewModel, so a request under either
        // name hits this entry.
        put(IxraNiaViewModel::class.java, Provider { IxraNiaViewModel(alreBexManager.get(), markRegionManager.get(), markCitiesManager.get(), worldRegionManager.get(), regionColorProvider.get()) })
    }
    /**
     * One ViewModelFactory whose lambda returns the map itself, so every injected target shares
     * this factory and the Providers above.
     */
    val viewModelFactory = single<ViewModelFactory>(ViewModelFactoryProvider { viewModels })

    /** Starts the app-wide work that no screen starts. */
    fun start() {
        // Called only to build the push manager now instead of at its first injection; the result
        // is dropped.
        pushMessageManager.get()
        // on the main looper's first turn, as the assets' setup below (the stores need the key store then)
        coroutineScope.get().launch { powerUpAnalyticsObserver.get().let { powerUpsManager.get().powerUpsState.observeForever(it.powerUpListener) } }
        // A separate launch: start() returns without waiting for the setup, and its order against
        // the launch above is up to the scope's dispatcher.
        coroutineScope.get().launch { SetupCoroutine(appAssetLoader.get()).invoke() }
    }

    /** Sets one target's @Inject fields: the factory of a `@ContributesAndroidInjector` target. */
    open class Injects<T>(private val inject: (T) -> Unit) : AndroidInjector.Factory<T> {
        /**
         * Ignores the instance given to create and returns a new AndroidInjector; the lambda runs
         * only when that injector's inject is called with the target.
         */
        override fun create(instance: T) = AndroidInjector<T> { inject(it) }
    }

    /** A target still in kept-out.txt: its injector is written when it joins the build. */
    open class Pending : Injects<Any>({ error("${it.javaClass.name} is not wired in AppComponent yet") })

    /**
     * Inner, so the lambda can reach viewModelFactory; get() returns the one cached factory on
     * every injection.
     */
    inner class MainSubcomponentFactory : Injects<world.skratch.app.scenes.main.container.ui.MainActivity>({ it.viewModelFactory = viewModelFactory.get() })
    /**
     * Besides the factory, this activity gets a layout manager and Glide.
     */
    inner class MemoriesSubcomponentFactory : Injects<world.skratch.app.scenes.memory.memoryviewer.ui.MemoryViewerActivity>({
        it.viewModelFactory = viewModelFactory.get()
        // Builds a new MemoryViewerModule per injection, and the Provider hands the activity
        // itself to the factory. The result is cast, so a different type throws ClassCastException
        // here.
        it.layoutManager = ViewerLayoutFactory(MemoryViewerModule(), Provider { it }).get() as world.skratch.app.scenes.view.recyclerview.AppHorizontalLayoutManager
        // Glide.with on the activity gives a request manager tied to that activity's lifecycle.
        it.glide = com.bumptech.glide.Glide.with(it)
    })
    /**
     * Glide.with on the fragment ties its requests to the fragment's lifecycle.
     */
    inner class AchievementsSubcomponentFactory : Injects<achievements.ui.fragment.AchievementsFragment>({ it.viewModelFactory = viewModelFactory.get(); it.glide = com.bumptech.glide.Glide.with(it) })
    /**
     * permissionChecker is the single permissionRequester, the same object that every target with
     * this field receives.
     */
    inner class PlacesSubcomponentFactory : Injects<app.places.countrylist.ui.CountryListFragment>({ it.viewModelFactory = viewModelFactory.get(); it.permissionChecker = permissionRequester.get() })
    inner class ProfileSubcomponentFactory : Injects<settings.profile.ui.SettingsProfileFragment>({ it.viewModelFactory = viewModelFactory.get() })
    /**
     * Gets the same factory and permission requester as CountryListFragment.
     */
    inner class ScanSubcomponentFactory : Injects<onboarding.scanmap.ScanMapFragment>({ it.viewModelFactory = viewModelFactory.get(); it.permissionChecker = permissionRequester.get() })
    /**
     * The ApplicationHolder is unscoped, so each injection asks its factory again.
     */
    inner class SettingsSubcomponentFactory : Injects<app.settings.main.SettingsFragment>({ it.viewModelFactory = viewModelFactory.get(); it.instabugManager = instabugManager.get() })
    inner class TutorialSubcomponentFactory : Injects<app.tutorial.container.TutorialContainerFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class MapSubcomponentFactory : Injects<world.skratch.app.scenes.map.appmap.ui.AppMapFragment>({ it.viewModelFactory = viewModelFactory.get() })
    /** The splash and passport screens are not in the tree; nothing dispatches to these two. */
    inner class SplashSubcomponentFactory : Pending()
    /**
     * An injection dispatched here would throw IllegalStateException naming the target class.
     */
    inner class PassportSubcomponentFactory : Pending()
    /**
     * Each ComponentN is registered in androidInjector under its target's full class name. Dagger
     * matches that exact name, not a superclass, so if a target class is renamed or moved without
     * its key being updated, inject throws for it.
     */
    inner class Component1(u: Any?) : Injects<world.skratch.app.scenes.memory.uploader.addlocation.ui.AddLocationActivity>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component2(u: Any?) : Injects<world.skratch.app.scenes.memory.uploader.listmemories.ui.UploaderContainerActivity>({
        // Builds a new UploaderModule per injection, with the activity itself as the Provider. The
        // cast to UploaderPagerAdapter throws if the factory returns another type.
        it.pagerAdapter = UploaderFragmentManagerFactory(UploaderModule(), Provider { it }).get() as app.memory.uploader.adapter.UploaderPagerAdapter
        it.viewModelFactory = viewModelFactory.get()
    })
    inner class Component3(u: Any?) : Injects<world.skratch.app.scenes.memory.uploader.photopreview.ui.PhotoPreviewActivity>({ it.viewModelFactory = viewModelFactory.get() })
    internal inner class Component4(u: Any?) : Injects<world.skratch.app.scenes.memory.uploader.trimvideo.ui.TrimVideoActivity>({
        it.viewModelFactory = viewModelFactory.get()
        // The single MediaPrepareManager, the same one the PhotoPreviewViewModel and
        // UploaderViewModel factories take.
        it.mediaPrepareManager = mediaPrepareManager.get()
    })
    /**
     * The same AuthVerificationLiveData that SignUpLoginCredentialsViewModel gets.
     */
    inner class Component5(u: Any?) : Injects<world.skratch.app.app.utils.AppDeepLinkActivity>({ it.deepLinkManager = deepLinkManager.get() })
    /**
     * The same single push manager that start() builds; whichever comes first builds it.
     */
    inner class Component6(u: Any?) : Injects<world.skratch.app.services.notification.push.CloudMessagingService>({ it.pushMessageManager = pushMessageManager.get() })
    /**
     * Glide request manager bound to this fragment, under the field name glideRequestManager.
     */
    inner class Component7(u: Any?) : Injects<alrebex.view.PlacesListFragment>({ it.viewModelFactory = viewModelFactory.get(); it.glideRequestManager = com.bumptech.glide.Glide.with(it) })
    inner class Component8(u: Any?) : Injects<app.achievements.territories.fragment.TerritoriesFragment>({ it.viewModelFactory = viewModelFactory.get(); it.glide = com.bumptech.glide.Glide.with(it) })
    /**
     * A different class from the AchievementsFragment in AchievementsSubcomponentFactory;
     * androidInjector tells the two apart by their full names.
     */
    inner class Component9(u: Any?) : Injects<app.achievements.territory.AchievementsFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component10(u: Any?) : Injects<app.covid.usastates.ui.CovidUsaStateListFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component11(u: Any?) : Injects<app.explore.covid.CovidHealthFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component12(u: Any?) : Injects<app.explore.details.container.ExploreDetailsFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component13(u: Any?) : Injects<app.explore.emergency.ExploreEmergencyFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component14(u: Any?) : Injects<app.ixrania.rcterritoryinfopanel.view.RcInfoPanelFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component15(u: Any?) : Injects<app.landalor.selector.LandaLorFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component16(u: Any?) : Injects<app.location.filter.view.LocationFilterFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component17(u: Any?) : Injects<app.map.pointer.view.MapPointerSheet>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component18(u: Any?) : Injects<app.mapstyle.ui.MapStyleFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component19(u: Any?) : Injects<app.maptheme.colors.MapColorsFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component20(u: Any?) : Injects<app.maptheme.host.MapThemeFragment>({ it.viewModelFactory = viewModelFactory.get() })
    /**
     * Gets the shared permissionRequester besides the factory, like the scan, country-list and
     * other permission screens.
     */
    inner class Component21(u: Any?) : Injects<app.permission.PermissionLocationFragment>({ it.viewModelFactory = viewModelFactory.get(); it.permissionChecker = permissionRequester.get() })
    inner class Component22(u: Any?) : Injects<app.places.cities.ui.CitiesFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component23(u: Any?) : Injects<app.places.territory.chooser.TerritoryChooserFragment>({ it.viewModelFactory = viewModelFactory.get() })
    /**
     * Glide request manager bound to this fragment, like PlacesListFragment's.
     */
    inner class Component24(u: Any?) : Injects<app.places.territory.ui.TerritorySearchFragment>({ it.viewModelFactory = viewModelFactory.get(); it.glideRequestManager = com.bumptech.glide.Glide.with(it) })
    inner class Component25(u: Any?) : Injects<app.powerups.ads.ui.PowerUpAdsFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component26(u: Any?) : Injects<app.powerups.settings.fragment.PowerUpSettingsFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component27(u: Any?) : Injects<app.scenes.ixrania.pager.view.IxraNiaFragment>({ it.viewModelFactory = viewModelFactory.get() })
    /**
     * Receives the shared permissionRequester, the same object the permission manager is built on.
     */
    inner class Component28(u: Any?) : Injects<PermissionSettingsFragment>({ it.viewModelFactory = viewModelFactory.get(); it.permissionChecker = permissionRequester.get() })
    inner class Component29(u: Any?) : Injects<app.signup.callbacks.SignUpCredentialsFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component30(u: Any?) : Injects<app.territory.TerritoryRegionsFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component31(u: Any?) : Injects<app.territory.info.TerritoryInfoFragment>({ it.viewModelFactory = viewModelFactory.get() })
    /**
     * Receives the shared permissionRequester besides the factory, like the other onboarding and
     * permission screens.
     */
    inner class Component32(u: Any?) : Injects<app.ui.unlock.onboarding.UnlockOnboardingFragment>({ it.viewModelFactory = viewModelFactory.get(); it.permissionChecker = permissionRequester.get() })
    /**
     * Gets all three: the shared factory, Glide bound to the fragment, and the shared permission
     * requester.
     */
    inner class Component33(u: Any?) : Injects<app.uploader.memories.ui.AllMemoriesFragment>({
        it.viewModelFactory = viewModelFactory.get()
        it.glide = com.bumptech.glide.Glide.with(it)
        it.permissionChecker = permissionRequester.get()
    })
    /**
     * Gets the factory and Glide bound to the fragment, without a permission checker.
     */
    inner class Component34(u: Any?) : Injects<app.uploader.memories.ui.CurrentLocationFragment>({
        it.viewModelFactory = viewModelFactory.get()
        it.glide = com.bumptech.glide.Glide.with(it)
    })
    inner class Component35(u: Any?) : Injects<app.velrolor.switcher.view.RcSwitcherFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component36(u: Any?) : Injects<explore.details.transport.ExploreTransportFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component37(u: Any?) : Injects<explore.health.ui.ExploreHealthGeneralFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component38(u: Any?) : Injects<explore.keyinfo.ui.ExploreKeyInfoFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component39(u: Any?) : Injects<regions.list.ui.RegionListFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component40(u: Any?) : Injects<scenes.settings.wil.view.SettingsWilFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component41(u: Any?) : Injects<settings.container.SettingsContainerFragment>({ it.viewModelFactory = viewModelFactory.get() })
    inner class Component42(u: Any?) : Injects<territory.infopanel.TerritoryInfoPanelFragment>({ it.viewModelFactory = viewModelFactory.get() })
    /**
     * Internal, like Component4; the ShareMapFragment gets its view models, ShareMapViewModel
     * included, from the shared factory.
     */
    internal inner class Component43(u: Any?) : Injects<world.skratch.app.scenes.achievements.sharemap.ui.ShareMapFragment>({ it.viewModelFactory = viewModelFactory.get() })

    /** The injector the Application hands out: the target's class name picks its factory. */
    val androidInjector: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(emptyMap(), mapOf(
        "world.skratch.app.scenes.main.container.ui.MainActivity" to MainSubcomponentFactoryProvider(this),
        "world.skratch.app.scenes.memory.memoryviewer.ui.MemoryViewerActivity" to MemoriesSubcomponentFactoryProvider(this),
        "achievements.ui.fragment.AchievementsFragment" to AchievementsSubcomponentFactoryProvider(this),
        "app.places.countrylist.ui.CountryListFragment" to PlacesSubcomponentFactoryProvider(this),
        "settings.profile.ui.SettingsProfileFragment" to ProfileSubcomponentFactoryProvider(this),
        "onboarding.scanmap.ScanMapFragment" to ScanSubcomponentFactoryProvider(this),
        "app.settings.main.SettingsFragment" to SettingsSubcomponentFactoryProvider(this),
        "app.tutorial.container.TutorialContainerFragment" to TutorialSubcomponentFactoryProvider(this),
        "world.skratch.app.scenes.map.appmap.ui.AppMapFragment" to MapSubcomponentFactoryProvider(this),
        "app.ixralio.ui.MainControllerFragment" to Provider { Injects<app.ixralio.ui.MainControllerFragment>({ it.permissionChecker = permissionRequester.get() }) },
        "world.skratch.app.scenes.memory.uploader.addlocation.ui.AddLocationActivity" to Component1Provider(this),
        "world.skratch.app.scenes.memory.uploader.listmemories.ui.UploaderContainerActivity" to Component2Provider(this),
        "world.skratch.app.scenes.memory.uploader.photopreview.ui.PhotoPreviewActivity" to Component3Provider(this),
        "world.skratch.app.scenes.memory.uploader.trimvideo.ui.TrimVideoActivity" to Component4Provider(this),
        "world.skratch.app.app.utils.AppDeepLinkActivity" to Component5Provider(this),
        "world.skratch.app.services.notification.push.CloudMessagingService" to Component6Provider(this),
        "alrebex.view.PlacesListFragment" to Component7Provider(this),
        "app.achievements.territories.fragment.TerritoriesFragment" to Component8Provider(this),
        "app.achievements.territory.AchievementsFragment" to Component9Provider(this),
        "app.covid.usastates.ui.CovidUsaStateListFragment" to Component10Provider(this),
        "app.explore.covid.CovidHealthFragment" to Component11Provider(this),
        "app.explore.details.container.ExploreDetailsFragment" to Component12Provider(this),
        "app.explore.emergency.ExploreEmergencyFragment" to Component13Provider(this),
        "app.ixrania.rcterritoryinfopanel.view.RcInfoPanelFragment" to Component14Provider(this),
        "app.landalor.selector.LandaLorFragment" to Component15Provider(this),
        "app.location.filter.view.LocationFilterFragment" to Component16Provider(this),
        "app.map.pointer.view.MapPointerSheet" to Component17Provider(this),
        "app.mapstyle.ui.MapStyleFragment" to Component18Provider(this),
        "app.maptheme.colors.MapColorsFragment" to Component19Provider(this),
        "app.maptheme.host.MapThemeFragment" to Component20Provider(this),
        "app.permission.PermissionLocationFragment" to Component21Provider(this),
        "app.places.cities.ui.CitiesFragment" to Component22Provider(this),
        "app.places.territory.chooser.TerritoryChooserFragment" to Component23Provider(this),
        "app.places.territory.ui.TerritorySearchFragment" to Component24Provider(this),
        "app.powerups.ads.ui.PowerUpAdsFragment" to Component25Provider(this),
        "app.powerups.settings.fragment.PowerUpSettingsFragment" to Component26Provider(this),
        "app.scenes.ixrania.pager.view.IxraNiaFragment" to Component27Provider(this),
        "app.settings.permission.view.PermissionSettingsFragment" to Component28Provider(this),
        "app.signup.callbacks.SignUpCredentialsFragment" to Component29Provider(this),
        "app.territory.TerritoryRegionsFragment" to Component30Provider(this),
        "app.territory.info.TerritoryInfoFragment" to Component31Provider(this),
        "app.ui.unlock.onboarding.UnlockOnboardingFragment" to Component32Provider(this),
        "app.uploader.memories.ui.AllMemoriesFragment" to Component33Provider(this),
        "app.uploader.memories.ui.CurrentLocationFragment" to Component34Provider(this),
        "app.velrolor.switcher.view.RcSwitcherFragment" to Component35Provider(this),
        "explore.details.transport.ExploreTransportFragment" to Component36Provider(this),
        "explore.health.ui.ExploreHealthGeneralFragment" to Component37Provider(this),
        "explore.keyinfo.ui.ExploreKeyInfoFragment" to Component38Provider(this),
        "regions.list.ui.RegionListFragment" to Component39Provider(this),
        "scenes.settings.wil.view.SettingsWilFragment" to Component40Provider(this),
        "settings.container.SettingsContainerFragment" to Component41Provider(this),
        "territory.infopanel.TerritoryInfoPanelFragment" to Component42Provider(this),
        "world.skratch.app.scenes.achievements.sharemap.ui.ShareMapFragment" to Component43Provider(this),
    ) as Map<String, Provider<AndroidInjector.Factory<*>>>)
}
