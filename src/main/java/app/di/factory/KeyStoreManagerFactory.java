/*
 * Creates an AppEncryptionHandler from the Application, a KeyStore and a KeyPairGenerator, each
 * taken from its own provider. Each get() fetches the three values, null-checks the WindowModule
 * and each value, and constructs a new handler. Two calls therefore give two handlers, each
 * receiving whatever KeyStore and generator the providers return.
 */
package app.di.factory;

import android.app.Application;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Objects;

import javax.inject.Provider;

import app.encryption.AppEncryptionHandler;

public final class KeyStoreManagerFactory implements Provider {
  public final WindowModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<KeyStore> keyStoreProvider;

  public final Provider<KeyPairGenerator> keyPairGeneratorProvider;

  public KeyStoreManagerFactory(WindowModule windowModule, Provider<Application> applicationProvider, Provider<KeyStore> keyStoreProvider, Provider<KeyPairGenerator> keyPairGeneratorProvider) {
    module = windowModule;
    this.applicationProvider = applicationProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.keyPairGeneratorProvider = keyPairGeneratorProvider;
  }

  @Override
  public Object get() {
    WindowModule module = this.module;
    Application application = applicationProvider.get();
    KeyStore keyStore = keyStoreProvider.get();
    // All three are fetched before any check, so a null module does not stop the KeyStore or
    // generator providers from running.
    KeyPairGenerator keyPairGenerator = keyPairGeneratorProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(application, "application");
    Objects.requireNonNull(keyStore, "keyStore");
    Objects.requireNonNull(keyPairGenerator, "keyPairGenerator");

    return new AppEncryptionHandler(application, keyStore, keyPairGenerator);
  }
}
