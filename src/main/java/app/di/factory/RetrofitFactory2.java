package app.di.factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import c0.r.b.j;

/**
 * Provider that builds the Retrofit instance from the HTTP client and Gson converter, using a
 * fixed base URL.
 */
public final class RetrofitFactory2 implements Provider {
  public final NetworkModule module;

  public final Provider<d0.d0_2> clientProvider;

  public final Provider<g0.g0.a.a> gsonConverterProvider;

  public RetrofitFactory2(NetworkModule networkModule, Provider<d0.d0_2> clientProvider, Provider<g0.g0.a.a> gsonConverterProvider) {
    module = networkModule;
    this.clientProvider = clientProvider;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override
  public Object get() {
    NetworkModule module = this.module;
    d0.d0_2 client = clientProvider.get();
    g0.g0.a.a gsonConverter = gsonConverterProvider.get();
    Objects.requireNonNull(module);
    j.f(client, "client");
    j.f(gsonConverter, "gsonConverter");
    // Inlined Retrofit builder: base URL, Gson converter, client, then build().
    g0.w platform = g0.w.c;
    ArrayList converterFactories = new ArrayList();
    ArrayList callAdapterFactories = new ArrayList();
    // The base URL is parsed into an HttpUrl. Its path segments decide whether it is accepted.
    j.f("https://api.backend.example", "$this$toHttpUrl");
    d0.z_2.a builder = new d0.z_2.a();
    builder.f(null, "https://api.backend.example");
    d0.z_2 baseUrl = builder.b();
    List<String> pathSegments = baseUrl.g_3;

    // A URL ending in "/" has an empty last path segment. Without the trailing slash, relative
    // endpoint paths would replace the last segment, so building throws instead.
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {

      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    converterFactories.add(gsonConverter);
    Executor executor = platform.a();
    ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
    g0.i defaultCallAdapterFactory = new g0.i(executor);
    // The default call adapter always comes last. When platform.a is set, g0.g.a goes before it.
    allCallAdapterFactories.addAll(platform.a ? Arrays.asList(new g0.e.a[]{g0.g.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
    // Capacity is user converters plus the built-in one at the front, plus one more when
    // platform.a is set. With one Gson converter that gives 2 or 3.
    ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
    // The built-in converter is added first so it is consulted before Gson.
    allConverterFactories.add(new g0.c());
    allConverterFactories.addAll(converterFactories);
    allConverterFactories.addAll(platform.a ? Collections.singletonList(g0.s.a) : Collections.emptyList());
    g0.b0_2 retrofit = new g0.b0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), executor, false);
    j.e(retrofit, "Retrofit.Builder()\n     …ter)\n            .build()");

    return retrofit;
  }
}
