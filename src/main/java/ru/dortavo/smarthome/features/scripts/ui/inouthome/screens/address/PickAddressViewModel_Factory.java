/*
 * Creates PickAddressViewModel objects. get() constructs one with an AddressRepository from its
 * provider, then sets the router and logs manager through BaseViewModel_MembersInjector and
 * returns it. Every call yields a new view model, and the providers are only read inside get().
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.location.domain.AddressRepository;

public final class PickAddressViewModel_Factory implements Factory<PickAddressViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PickAddressViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public PickAddressViewModel get() {
    // Construction comes first and injection second, so the router and logs manager from this
    // factory are not yet set while the constructor runs.
    PickAddressViewModel instance = newInstance(addressRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static PickAddressViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PickAddressViewModel_Factory(addressRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Bypasses the providers and skips router and logs manager injection;
   * PickAddressViewModel_MembersInjector can add those afterwards.
   */
  public static PickAddressViewModel newInstance(AddressRepository addressRepository) {
    return new PickAddressViewModel(addressRepository);
  }
}
