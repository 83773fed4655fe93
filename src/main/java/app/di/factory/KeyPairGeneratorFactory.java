/*
 * Hands out an RSA KeyPairGenerator backed by the AndroidKeyStore provider, creating a fresh one
 * on each get call and rethrowing any checked lookup failure as if unchecked.
 */
package app.di.factory;

import java.security.KeyPairGenerator;
import java.util.Objects;

import javax.inject.Provider;


public final class KeyPairGeneratorFactory implements Provider {
    public final WindowModule module;

    public KeyPairGeneratorFactory(WindowModule procProxies) {
        this.module = procProxies;
    }

    @Override
    public Object get() {
        try {
            Objects.requireNonNull(this.module);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            Objects.requireNonNull(generator, "KeyPairGenerator.getInst…\"RSA\", \"AndroidKeyStore\")");
            return generator;
        } catch (Exception exception) {
            // Catches NoSuchAlgorithmException and NoSuchProviderException from getInstance as
            // well as the null checks; each reaches the caller unchanged through sneakyThrow.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
