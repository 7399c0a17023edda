/*
 * Injects a BaseDialogFragment's viewModelFactory and logsManager fields through Dagger's
 * MembersInjector interface. The two providers are stored by the constructor or by the static
 * create, which only forwards to it. injectMembers reads both providers and writes the results
 * through the static inject methods, the factory first and then the logger.
 */
package ru.dortavo.smarthome.core.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;

public final class BaseDialogFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseDialogFragment<VM>> {
  private final Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseDialogFragment<VM>> create(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BaseDialogFragment_MembersInjector<VM>(viewModelFactoryProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<VM> instance) {
    // The static setters assign non-private fields of the fragment directly, so the fragment class
    // must stay in this package, and both values are fetched from their providers again on each
    // call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogsManager(instance, logsManagerProvider.get());
  }

  public static <VM extends BaseViewModel> void injectViewModelFactory(
      BaseDialogFragment<VM> instance, ProviderViewModelFactory<VM> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <VM extends BaseViewModel> void injectLogsManager(BaseDialogFragment<VM> instance,
      LogsManager logsManager) {
    instance.logsManager = logsManager;
  }
}
