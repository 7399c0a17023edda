/*
 * Supplies GuestsRepositoryImpl instances to the dependency-injection container from a GuestsRest
 * held behind a provider. The container wires the factory once through create and then calls get
 * for each repository.
 */
package ru.dortavo.smarthome.features.location.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.data.remote.GuestsRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuestsRepositoryImpl_Factory implements Factory<GuestsRepositoryImpl> {
  private final Provider<GuestsRest> guestsRestProvider;

  public GuestsRepositoryImpl_Factory(Provider<GuestsRest> guestsRestProvider) {
    this.guestsRestProvider = guestsRestProvider;
  }

  @Override
  public GuestsRepositoryImpl get() {
    // Each get builds a new repository; whether the GuestsRest is shared depends on how its
    // provider is scoped.
    return newInstance(guestsRestProvider.get());
  }

  public static GuestsRepositoryImpl_Factory create(Provider<GuestsRest> guestsRestProvider) {
    return new GuestsRepositoryImpl_Factory(guestsRestProvider);
  }

  public static GuestsRepositoryImpl newInstance(GuestsRest guestsRest) {
    return new GuestsRepositoryImpl(guestsRest);
  }
}
