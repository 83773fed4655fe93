/*
 * Returns a GsonConverterFactory rather than a Retrofit instance, backed by a Gson configured by
 * the builder below. Callers cast the Object result.
 */
package app.di.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.mapboxsdk.geometry.LatLng;


import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

import world.skratch.app.services.manager.places.utils.LatLngDeserializer;

public final class RetrofitFactory implements Provider {
   public final NetworkModule networkModule;

   public RetrofitFactory(NetworkModule networkModule) {
      this.networkModule = networkModule;
   }

   @Override
   public Object get() {
      // Lenient Gson that knows how to read LatLng values
      Gson gson = new GsonBuilder().setLenient().registerTypeAdapter(LatLng.class, new LatLngDeserializer()).create();
      // The converter wraps this exact Gson, so the lenient parsing and the LatLng adapter apply
      // to every body it converts.
      return GsonConverterFactory.create(gson);
   }
}
