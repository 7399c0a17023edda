/*
 * Supplies SharedPreferenceProviderImpl instances built around an Android Context. The Context is
 * resolved from the provider when get() is called, not when the factory is created.
 */
package ru.dortavo.smarthome.core.preferences.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceProviderImpl_Factory implements Factory<SharedPreferenceProviderImpl> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceProviderImpl_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static SharedPreferenceProviderImpl newInstance(Context context) {
    return new SharedPreferenceProviderImpl(context);
  }
}
