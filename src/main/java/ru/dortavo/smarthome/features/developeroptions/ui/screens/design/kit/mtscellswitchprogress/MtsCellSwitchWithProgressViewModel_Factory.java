/*
 * Supplies MtsCellSwitchWithProgressViewModel instances to Dagger. Unlike the checkbox settings
 * view model, this constructor takes only the content holder. get() resolves that one provider,
 * builds the object through newInstance, then sets Router and LogsManager via
 * BaseViewModel_MembersInjector. create is a static shortcut to the public constructor, and
 * newInstance builds the view model with no member injection.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.content.MtsCellSwitchWithProgressContentHolder;

public final class MtsCellSwitchWithProgressViewModel_Factory implements Factory<MtsCellSwitchWithProgressViewModel> {
  private final Provider<MtsCellSwitchWithProgressContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellSwitchWithProgressViewModel_Factory(
      Provider<MtsCellSwitchWithProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MtsCellSwitchWithProgressViewModel get() {
    // Building must come before injecting because the member setters act on an existing instance.
    // newInstance alone skips the Router and LogsManager injection that get() adds afterwards.
    MtsCellSwitchWithProgressViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MtsCellSwitchWithProgressViewModel_Factory create(
      Provider<MtsCellSwitchWithProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellSwitchWithProgressViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  public static MtsCellSwitchWithProgressViewModel newInstance(
      MtsCellSwitchWithProgressContentHolder contentHolder) {
    return new MtsCellSwitchWithProgressViewModel(contentHolder);
  }
}
