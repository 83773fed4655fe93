/*
 * Creates a fresh RegionColorProvider on every get() call without dependencies; the only
 * precondition is a non-null AnalyticsModule, otherwise it throws NullPointerException.
 */
package app.di.factory;

import app.achievements.ui.RegionColorProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class ExternalNavigatorProvider implements Provider {

    public final AnalyticsModule module;

    public ExternalNavigatorProvider(AnalyticsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Objects.requireNonNull(module);
        return new RegionColorProvider();
    }
}
