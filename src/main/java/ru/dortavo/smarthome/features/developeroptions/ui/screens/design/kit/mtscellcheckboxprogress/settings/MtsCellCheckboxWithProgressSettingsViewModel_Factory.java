/*
 * Supplies MtsCellCheckboxWithProgressSettingsViewModel instances to Dagger. get() reads a
 * ResourcesProvider and a content holder from their providers and passes them to the constructor
 * through newInstance. It then sets the Router and LogsManager through
 * BaseViewModel_MembersInjector. The dependencies are split: the first two go through the
 * constructor, and the other two are set on the built object. create and the public constructor
 * both just store the four providers.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressContentHolder;

public final class MtsCellCheckboxWithProgressSettingsViewModel_Factory implements Factory<MtsCellCheckboxWithProgressSettingsViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Each get() asks this provider for a content holder; whether that holder is shared with other
   * objects depends on how the provider is bound.
   */
  private final Provider<MtsCellCheckboxProgressContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellCheckboxWithProgressSettingsViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MtsCellCheckboxProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MtsCellCheckboxWithProgressSettingsViewModel get() {
    // Constructor dependencies are resolved first, because Router and LogsManager can only be
    // injected once the object exists.
    MtsCellCheckboxWithProgressSettingsViewModel instance = newInstance(resourcesProvider.get(), contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MtsCellCheckboxWithProgressSettingsViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<MtsCellCheckboxProgressContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellCheckboxWithProgressSettingsViewModel_Factory(resourcesProvider, contentHolderProvider, routerProvider, logsManagerProvider);
  }

  public static MtsCellCheckboxWithProgressSettingsViewModel newInstance(
      ResourcesProvider resourcesProvider,
      MtsCellCheckboxProgressContentHolder contentHolder) {
    return new MtsCellCheckboxWithProgressSettingsViewModel(resourcesProvider, contentHolder);
  }
}
