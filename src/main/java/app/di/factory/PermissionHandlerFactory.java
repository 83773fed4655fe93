/*
 * Assembles a PermissionManager from the PermanentPreferences store, a PermissionRequester, the
 * NetworkHandler, a Debouncer and the UserCredentialsManager. get() pulls one value from each
 * provider, null-checks the ContextModule and all five values, and builds a new PermissionManager
 * every time it is called. The PermissionRequester is the same type AnalyticsTrackerFactory2
 * produces, though which provider is wired in is decided outside this class.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.network.handler.NetworkHandler;
import app.permissions.manager.PermissionManager;
import permission.request.PermissionRequester;
import app.covid.user.UserCredentialsManager;
import app.storage.PermanentPreferences;
import app.ui.navigation.Debouncer;

public final class PermissionHandlerFactory implements Provider {
  public final ContextModule module;

  public final Provider<PermanentPreferences> sharedPreferencesProvider;

  public final Provider<PermissionRequester> permissionCheckerProvider;

  public final Provider<NetworkHandler> networkHandlerProvider;

  public final Provider<Debouncer> debounceHelperProvider;

  public final Provider<UserCredentialsManager> userManagerProvider;

  public PermissionHandlerFactory(ContextModule contextModule, Provider<PermanentPreferences> sharedPreferencesProvider, Provider<PermissionRequester> permissionCheckerProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<Debouncer> debounceHelperProvider, Provider<UserCredentialsManager> userManagerProvider) {
    module = contextModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.debounceHelperProvider = debounceHelperProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public Object get() {
    ContextModule module = this.module;
    PermanentPreferences sharedPreferences = sharedPreferencesProvider.get();
    PermissionRequester permissionChecker = permissionCheckerProvider.get();
    NetworkHandler networkHandler = networkHandlerProvider.get();
    Debouncer debounceHelper = debounceHelperProvider.get();
    UserCredentialsManager userManager = userManagerProvider.get();
    // All providers have already run when these checks start. The first null in this sequence
    // names the NullPointerException, for example "debounceHelper" when only the Debouncer is
    // missing.
    Objects.requireNonNull(module);
    Objects.requireNonNull(sharedPreferences, "sharedPreferences");
    Objects.requireNonNull(permissionChecker, "permissionChecker");
    Objects.requireNonNull(networkHandler, "networkHandler");
    Objects.requireNonNull(debounceHelper, "debounceHelper");
    Objects.requireNonNull(userManager, "userManager");

    // The constructor arguments follow the same order as the provider fields. Adding a dependency
    // means updating the field, the constructor, the fetch, the check and this call together.
    return new PermissionManager(sharedPreferences, permissionChecker, networkHandler, debounceHelper, userManager);
  }
}
