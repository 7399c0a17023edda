/*
 * Sets the view-model factory and the LogsManager on a BaseBottomSheetDialogFragment after the
 * fragment object already exists, following Dagger's MembersInjector contract. The injector keeps
 * one Provider per field, given to the constructor or to create. injectMembers pulls a value from
 * each provider and passes it to a matching static setter, and those setters can also be called on
 * their own with ready values.
 */
package ru.dortavo.smarthome.core.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;

public final class BaseBottomSheetDialogFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseBottomSheetDialogFragment<VM>> {
  private final Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseBottomSheetDialogFragment<VM>> create(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<VM>(viewModelFactoryProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<VM> instance) {
    // The providers are asked on every injectMembers call, not when the injector is built, so each
    // fragment gets whatever its provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogsManager(instance, logsManagerProvider.get());
  }

  public static <VM extends BaseViewModel> void injectViewModelFactory(
      BaseBottomSheetDialogFragment<VM> instance, ProviderViewModelFactory<VM> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <VM extends BaseViewModel> void injectLogsManager(BaseBottomSheetDialogFragment<VM> instance,
      LogsManager logsManager) {
    instance.logsManager = logsManager;
  }
}
