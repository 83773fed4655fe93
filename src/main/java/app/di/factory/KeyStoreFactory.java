/*
 * Provides a freshly created and loaded AndroidKeyStore KeyStore on each get call, rethrowing
 * checked failures as if unchecked.
 */
package app.di.factory;

import java.security.KeyStore;
import java.util.Objects;

import javax.inject.Provider;


public final class KeyStoreFactory implements Provider {
    public final WindowModule module;

    public KeyStoreFactory(WindowModule windowModule) {
        this.module = windowModule;
    }

    @Override
    public Object get() {
        try {
            Objects.requireNonNull(this.module);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before its entries can be read or written; passing null
            // initializes the AndroidKeyStore with no load parameters.
            keyStore.load(null);
            Objects.requireNonNull(keyStore, "keyStore");
            return keyStore;
        } catch (Exception exception) {
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
