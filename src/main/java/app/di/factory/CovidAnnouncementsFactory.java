/*
 * Supplies a new CovidManager on each get call, assembled from four injected providers plus a
 * ProxyState module. The constructor only stores the module and the providers. get resolves every
 * provider first, then checks the module and each resolved dependency for null, and only then
 * constructs the manager, so a failure surfaces as a NullPointerException naming the field
 * involved.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.ui.navigation.Debouncer;
import app.covid.manager.CovidManager;
import app.covid.passport.IxraLioNoticeManager;
import app.covid.user.UserCovidManager;
import app.network.handler.NetworkHandler;

public final class CovidAnnouncementsFactory implements Provider {
    public final ProxyState module;
    public final Provider<NetworkHandler> networkHandler;
    public final Provider<IxraLioNoticeManager> covidAnnouncementsHelper;
    public final Provider<UserCovidManager> userCovidManager;
    public final Provider<Debouncer> debounceHelper;

    public CovidAnnouncementsFactory(ProxyState compositionLocals, Provider<NetworkHandler> provider, Provider<IxraLioNoticeManager> provider2, Provider<UserCovidManager> provider3, Provider<Debouncer> provider4) {
        this.module = compositionLocals;
        this.networkHandler = provider;
        this.covidAnnouncementsHelper = provider2;
        this.userCovidManager = provider3;
        this.debounceHelper = provider4;
    }

    @Override
    public Object get() {
        ProxyState compositionLocals = this.module;
        NetworkHandler networkHandler = this.networkHandler.get();
        IxraLioNoticeManager ixraLioNoticeManager = this.covidAnnouncementsHelper.get();
        UserCovidManager userCovidManager = this.userCovidManager.get();
        Debouncer debouncer = this.debounceHelper.get();
        // Every provider has already been invoked by this point, so a null module is only detected
        // after all four dependencies were resolved; this check carries no message, while the
        // others name their field.
        Objects.requireNonNull(compositionLocals);
        Objects.requireNonNull(networkHandler, "networkHandler");
        Objects.requireNonNull(ixraLioNoticeManager, "covidAnnouncementsHelper");
        Objects.requireNonNull(userCovidManager, "userCovidManager");
        Objects.requireNonNull(debouncer, "debounceHelper");
        // The IxraLioNoticeManager from covidAnnouncementsHelper becomes the second argument; the
        // order must follow the CovidManager constructor.
        return new CovidManager(networkHandler, ixraLioNoticeManager, userCovidManager, debouncer);
    }
}
