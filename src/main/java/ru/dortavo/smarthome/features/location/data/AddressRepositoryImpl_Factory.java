/*
 * Supplies AddressRepositoryImpl instances to the dependency-injection container, built from an
 * AddressRest held behind a provider. The container wires the factory once through create, then
 * calls get whenever a repository is needed.
 */
package ru.dortavo.smarthome.features.location.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.data.remote.AddressRest;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<AddressRest> addressRestProvider;

  public AddressRepositoryImpl_Factory(Provider<AddressRest> addressRestProvider) {
    this.addressRestProvider = addressRestProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // Each call asks the provider again and builds a new repository; whether the AddressRest is
    // shared depends on that provider's scope.
    return newInstance(addressRestProvider.get());
  }

  public static AddressRepositoryImpl_Factory create(Provider<AddressRest> addressRestProvider) {
    return new AddressRepositoryImpl_Factory(addressRestProvider);
  }

  public static AddressRepositoryImpl newInstance(AddressRest addressRest) {
    return new AddressRepositoryImpl(addressRest);
  }
}
