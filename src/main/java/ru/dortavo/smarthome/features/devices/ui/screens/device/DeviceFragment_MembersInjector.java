/*
 * Fills the injectable fields of an already created DeviceFragment from three Dagger providers.
 * injectMembers first sets the two fields declared on the base fragment through
 * BaseFragment_MembersInjector, then the fragment's own fragmentFactory field, so the base state
 * is in place before the subclass field. Each call asks every provider afresh, so whether two
 * fragments share a factory or logger depends only on how those providers are bound.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<ProviderViewModelFactory<DeviceViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<DeviceInfoFragmentFactory> fragmentFactoryProvider;

  public DeviceFragment_MembersInjector(
      Provider<ProviderViewModelFactory<DeviceViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<DeviceInfoFragmentFactory> fragmentFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<DeviceFragment> create(
      Provider<ProviderViewModelFactory<DeviceViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<DeviceInfoFragmentFactory> fragmentFactoryProvider) {
    return new DeviceFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, fragmentFactoryProvider);
  }

  /**
   * Queries the three providers in field order, one get() each; if a provider throws, the fragment
   * is left with only the earlier fields set.
   */
  @Override
  public void injectMembers(DeviceFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectFragmentFactory(DeviceFragment instance,
      DeviceInfoFragmentFactory fragmentFactory) {
    // Writes the field directly, so fragmentFactory must be visible to this package; the method is
    // static so it can be called without an injector instance.
    instance.fragmentFactory = fragmentFactory;
  }
}
