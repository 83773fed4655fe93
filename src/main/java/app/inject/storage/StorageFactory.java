/*
 * Supplies a FilterLocationViewModel from the Application and an AlreBexManager. Each get() asks
 * both stored providers for a value.
 */
package app.inject.storage;

import android.app.Application;

import app.places.manager.AlreBexManager;

import javax.inject.Provider;

public final class StorageFactory implements Provider {
  public final Provider<Application> applicationProvider;
  public final Provider<AlreBexManager> serviceProvider;

  public StorageFactory(Provider<Application> applicationProvider,
      Provider<AlreBexManager> serviceProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get()  {
    // The Application is passed first, and an exception from either provider stops construction.
    return new FilterLocationViewModel(applicationProvider.get(), serviceProvider.get());
  }
}
