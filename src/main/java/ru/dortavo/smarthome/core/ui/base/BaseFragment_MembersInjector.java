/*
 * Supplies a BaseFragment with its ProviderViewModelFactory and LogsManager after construction,
 * the same two-field pattern as the dialog fragment injectors. create wraps the two providers in a
 * new injector. injectMembers resolves the factory and then the logger and assigns each through
 * its static setter, which callers may also use directly to set one field without touching the
 * other.
 */
package ru.dortavo.smarthome.core.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseFragment_MembersInjector(Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelFactoryProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogsManager(instance, logsManagerProvider.get());
  }

  /**
   * The factory is typed on the same VM as the fragment, so a factory for a different view model
   * type cannot be assigned here at compile time.
   */
  public static <VM extends BaseViewModel> void injectViewModelFactory(BaseFragment<VM> instance,
      ProviderViewModelFactory<VM> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <VM extends BaseViewModel> void injectLogsManager(BaseFragment<VM> instance,
      LogsManager logsManager) {
    instance.logsManager = logsManager;
  }
}
