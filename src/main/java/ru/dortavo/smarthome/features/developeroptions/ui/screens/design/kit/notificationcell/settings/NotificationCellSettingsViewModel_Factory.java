/*
 * Builds NotificationCellSettingsViewModel instances from five providers. ResourcesProvider,
 * NotificationCellContentHolder and ImageLoader go to the constructor, while Router and
 * LogsManager are set afterwards through BaseViewModel_MembersInjector. Each get() call queries
 * all five providers and creates a new view model, so the content holder it receives is whatever
 * the holder provider returns for that call. create wraps the constructor, and newInstance wraps
 * the view model constructor without touching any provider.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellContentHolder;

public final class NotificationCellSettingsViewModel_Factory implements Factory<NotificationCellSettingsViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NotificationCellContentHolder> notificationCellContentHolderProvider;

  /**
   * This image loader is handed straight to the view model, apart from the one
   * NotificationCellContentHolder_Factory passes to the holder. Whether the two are the same
   * object depends on the providers.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only keeps the five providers; none is called until get().
   */
  public NotificationCellSettingsViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NotificationCellContentHolder> notificationCellContentHolderProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.notificationCellContentHolderProvider = notificationCellContentHolderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NotificationCellSettingsViewModel get() {
    // Providers are called in argument order: resources, then content holder, then image loader.
    // This order must match the NotificationCellSettingsViewModel constructor, which newInstance
    // calls with the same three arguments.
    NotificationCellSettingsViewModel instance = newInstance(resourcesProvider.get(), notificationCellContentHolderProvider.get(), imageLoaderProvider.get());
    // Router and logs manager are injected after construction, so the view model constructor
    // cannot use them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // After this line all five dependencies are set, and nothing else is done to the instance
    // before it is returned.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NotificationCellSettingsViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NotificationCellContentHolder> notificationCellContentHolderProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new NotificationCellSettingsViewModel_Factory(resourcesProvider, notificationCellContentHolderProvider, imageLoaderProvider, routerProvider, logsManagerProvider);
  }

  public static NotificationCellSettingsViewModel newInstance(
      ResourcesProvider resourcesProvider,
      NotificationCellContentHolder notificationCellContentHolder, ImageLoader imageLoader) {
    return new NotificationCellSettingsViewModel(resourcesProvider, notificationCellContentHolder, imageLoader);
  }
}
