/*
 * Builds MtsCellSwitchWithProgressSettingsViewModel instances for Dagger in two stages. The
 * constructor receives a ResourcesProvider and a MtsCellSwitchWithProgressContentHolder. The
 * Router and LogsManager are then set on the finished object through
 * BaseViewModel_MembersInjector. The four providers are stored once and read again on every get(),
 * so each call yields a new view model built from whatever those providers return at that moment.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressContentHolder;

public final class MtsCellSwitchWithProgressSettingsViewModel_Factory implements Factory<MtsCellSwitchWithProgressSettingsViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<MtsCellSwitchWithProgressContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers and fetches nothing here, so building the factory creates none of
   * the dependencies.
   */
  public MtsCellSwitchWithProgressSettingsViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MtsCellSwitchWithProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MtsCellSwitchWithProgressSettingsViewModel get() {
    // Java evaluates the arguments left to right, so the resources provider is asked before the
    // content holder provider. newInstance keeps the constructor call in one place for both get()
    // and static callers.
    MtsCellSwitchWithProgressSettingsViewModel instance = newInstance(resourcesProvider.get(), contentHolderProvider.get());
    // Router and logs manager are set only after the constructor returns, so code run inside the
    // view model constructor cannot use either one.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // The logs manager is written last; between the two calls the instance has a router but no
    // logs manager.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MtsCellSwitchWithProgressSettingsViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MtsCellSwitchWithProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellSwitchWithProgressSettingsViewModel_Factory(resourcesProvider, contentHolderProvider, routerProvider, logsManagerProvider);
  }

  public static MtsCellSwitchWithProgressSettingsViewModel newInstance(
      ResourcesProvider resourcesProvider, MtsCellSwitchWithProgressContentHolder contentHolder) {
    return new MtsCellSwitchWithProgressSettingsViewModel(resourcesProvider, contentHolder);
  }
}
