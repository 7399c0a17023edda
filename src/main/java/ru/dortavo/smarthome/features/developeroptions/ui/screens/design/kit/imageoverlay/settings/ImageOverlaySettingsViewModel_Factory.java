/*
 * Builds ImageOverlaySettingsViewModel for Dagger. get() passes a ResourcesProvider and an
 * OverlayImageStateHolder to the constructor, then sets the router and logs manager through
 * BaseViewModel_MembersInjector. It has the same shape as the image overlay view model factory
 * plus the resources argument. Both view models take an OverlayImageStateHolder, so whether they
 * see one shared holder depends on how that provider is bound, not on this class.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageStateHolder;

public final class ImageOverlaySettingsViewModel_Factory implements Factory<ImageOverlaySettingsViewModel> {
  /**
   * Despite its name, this field is a Provider of ResourcesProvider; calling get() on it yields
   * the ResourcesProvider that the view model receives.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<OverlayImageStateHolder> stateHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ImageOverlaySettingsViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<OverlayImageStateHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ImageOverlaySettingsViewModel get() {
    // The argument order is resources first, then holder, matching newInstance and the view model
    // constructor.
    ImageOverlaySettingsViewModel instance = newInstance(resourcesProvider.get(), stateHolderProvider.get());
    // Member injection runs only after construction, so the view model constructor cannot rely on
    // the router or the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ImageOverlaySettingsViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<OverlayImageStateHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ImageOverlaySettingsViewModel_Factory(resourcesProvider, stateHolderProvider, routerProvider, logsManagerProvider);
  }

  public static ImageOverlaySettingsViewModel newInstance(ResourcesProvider resourcesProvider,
      OverlayImageStateHolder stateHolder) {
    return new ImageOverlaySettingsViewModel(resourcesProvider, stateHolder);
  }
}
