/*
 * Dagger factory that yields a RequestModifyInterceptor by having NetworkModule.Companion build
 * one from a Context. get() resolves the Context from the held provider and forwards it to the
 * static requestModifyInterceptor. The component can also call that static method directly when it
 * already holds a Context.
 */
package ru.dortavo.smarthome.features.auth.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.network.interceptor.RequestModifyInterceptor;

/**
 * Provides RequestModifyInterceptor through NetworkModule.Companion.requestModifyInterceptor; a fresh call on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class NetworkModule_Companion_RequestModifyInterceptorFactory implements Factory<RequestModifyInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_RequestModifyInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestModifyInterceptor get() {
    // The Context is resolved when get() runs, not when the factory is created.
    return requestModifyInterceptor(contextProvider.get());
  }

  public static NetworkModule_Companion_RequestModifyInterceptorFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_Companion_RequestModifyInterceptorFactory(contextProvider);
  }

  public static RequestModifyInterceptor requestModifyInterceptor(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.requestModifyInterceptor(context));
  }
}
