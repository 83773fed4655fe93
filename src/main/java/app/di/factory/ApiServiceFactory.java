package app.di.factory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.TypeVariable;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import app.network.SkApi;
import c0.r.b.j;

/**
 * Provider that creates the SkApi proxy from the Retrofit instance.
 */
public final class ApiServiceFactory implements Provider {
  public final NetworkModule module;

  public final Provider<g0.b0_2> retrofitProvider;

  public ApiServiceFactory(NetworkModule networkModule, Provider<g0.b0_2> retrofitProvider) {
    module = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    NetworkModule module = this.module;
    g0.b0_2 retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    j.f(retrofit, "retrofit");

    // Inlined retrofit.create(SkApi.class): validate the interface, then build the proxy.
    if (!SkApi.class.isInterface()) {

      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Breadth-first walk over SkApi and every interface it extends. A generic type anywhere in
    // that hierarchy fails with its name.
    ArrayDeque deque = new ArrayDeque(1);
    deque.add(SkApi.class);
    while (!deque.isEmpty()) {
      Class<?> type = (Class) deque.removeFirst();
      TypeVariable<?>[] typeParameters = type.getTypeParameters();

      if (typeParameters.length != 0) {
        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
        message.append(type.getName());

        if (type != SkApi.class) {
          message.append(" which is an interface of ");
          message.append(SkApi.class.getName());
        }

        throw new IllegalArgumentException(message.toString());
      }
      Collections.addAll(deque, type.getInterfaces());
    }

    // When retrofit.f is set, every method is resolved now rather than on first call, so errors
    // show up early. Default methods on platforms that support them, and static methods, are
    // skipped.
    if (retrofit.f) {
      g0.w platform = g0.w.c;
      Method[] methods = SkApi.class.getDeclaredMethods();

      for (Method method : methods) {
        if ((!platform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.b(method);
        }
      }
    }

    SkApi api = (SkApi) Proxy.newProxyInstance(SkApi.class.getClassLoader(), new Class[]{SkApi.class}, new g0.a0_2(retrofit, SkApi.class));

    j.e(api, "retrofit.create(SkApi::class.java)");

    return api;
  }
}
