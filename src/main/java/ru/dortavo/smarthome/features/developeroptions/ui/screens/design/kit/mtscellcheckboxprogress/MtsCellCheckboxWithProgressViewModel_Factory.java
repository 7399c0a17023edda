/*
 * Builds MtsCellCheckboxWithProgressViewModel for Dagger. get() constructs it with a
 * MtsCellCheckboxProgressContentHolder from its provider, then sets the router and logs manager
 * through BaseViewModel_MembersInjector. create() and the public constructor only store the three
 * providers, and every get() asks each of them again for a value.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressContentHolder;

public final class MtsCellCheckboxWithProgressViewModel_Factory implements Factory<MtsCellCheckboxWithProgressViewModel> {
  /**
   * This is the only provider whose value reaches the constructor; the other two are used after
   * construction.
   */
  private final Provider<MtsCellCheckboxProgressContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellCheckboxWithProgressViewModel_Factory(
      Provider<MtsCellCheckboxProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MtsCellCheckboxWithProgressViewModel get() {
    // The holder is fetched first, and the view model exists before either base-class member is
    // injected. Its constructor can therefore rely only on the holder.
    MtsCellCheckboxWithProgressViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MtsCellCheckboxWithProgressViewModel_Factory create(
      Provider<MtsCellCheckboxProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellCheckboxWithProgressViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model with no router or logs manager injected; only get() adds them.
   */
  public static MtsCellCheckboxWithProgressViewModel newInstance(
      MtsCellCheckboxProgressContentHolder contentHolder) {
    return new MtsCellCheckboxWithProgressViewModel(contentHolder);
  }
}
