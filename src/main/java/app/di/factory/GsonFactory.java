/*
 * Builds a Gson that uses LatLngDeserializer for LatLng values. It needs no other provider, and
 * each get() returns a newly created Gson.
 */
package app.di.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Objects;

import javax.inject.Provider;

import world.skratch.app.services.manager.places.utils.LatLngDeserializer;

public final class GsonFactory implements Provider {
  public final ContextModule module;

  public GsonFactory(ContextModule contextModule) {
    module = contextModule;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Registering the adapter for exactly LatLng.class makes Gson send LatLng values through this
    // deserializer.
    gsonBuilder.registerTypeAdapter(LatLng.class, new LatLngDeserializer());
    Gson gson = gsonBuilder.create();
    Objects.requireNonNull(gson, "gsonBuilder.create()");

    return gson;
  }
}
