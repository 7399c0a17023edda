/*
 * Builds PrefCleanerImpl from a SharedPreferenceProvider, which it takes from the injected
 * provider each time get() runs. create() and the constructor only store that provider and touch
 * no preferences.
 */
package ru.dortavo.smarthome.core.preferences.cleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider;

public final class PrefCleanerImpl_Factory implements Factory<PrefCleanerImpl> {
  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public PrefCleanerImpl_Factory(Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public PrefCleanerImpl get() {
    return newInstance(sharedPreferenceProvider.get());
  }

  public static PrefCleanerImpl_Factory create(
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new PrefCleanerImpl_Factory(sharedPreferenceProvider);
  }

  /**
   * Lets callers that already hold a SharedPreferenceProvider build the cleaner without going
   * through a Provider.
   */
  public static PrefCleanerImpl newInstance(SharedPreferenceProvider sharedPreferenceProvider) {
    return new PrefCleanerImpl(sharedPreferenceProvider);
  }
}
