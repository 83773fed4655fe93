/*
 * Returns a new Placeholder on each get() call after requiring the held ApiModule to be non-null;
 * no other dependency is involved.
 */
package app.di.factory;

import onboarding.empty.Placeholder;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatHandlerProvider implements Provider {

    public final ApiModule module;

    public ChatHandlerProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ApiModule module = this.module;
        Objects.requireNonNull(module);
        return new Placeholder();
    }
}
