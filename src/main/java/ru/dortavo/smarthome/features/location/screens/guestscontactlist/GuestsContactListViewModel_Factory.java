/*
 * Creates GuestsContactListViewModel objects. get() reads five constructor arguments from their
 * providers: the guests repository, permission tracker, contacts provider, resources and image
 * loader. It builds the view model, then sets the router and logs manager through the
 * BaseViewModel member injector. Each get() makes a new view model and reads each of the seven
 * providers once.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionTracker;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;

public final class GuestsContactListViewModel_Factory implements Factory<GuestsContactListViewModel> {
  private final Provider<GuestsRepository> guestsRepositoryProvider;

  private final Provider<PermissionTracker> permissionTrackerProvider;

  /**
   * Supplies the ContactsProvider argument; ContactsProvider_Factory can serve as this provider,
   * giving each view model a new ContactsProvider.
   */
  private final Provider<ContactsProvider> contactsProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores all seven providers without calling them, so building the factory resolves no
   * dependency.
   */
  public GuestsContactListViewModel_Factory(Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<PermissionTracker> permissionTrackerProvider,
      Provider<ContactsProvider> contactsProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.guestsRepositoryProvider = guestsRepositoryProvider;
    this.permissionTrackerProvider = permissionTrackerProvider;
    this.contactsProvider = contactsProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public GuestsContactListViewModel get() {
    // Arguments are passed by position and must follow the GuestsContactListViewModel constructor
    // order. The router and logger are injected only after the constructor returns.
    GuestsContactListViewModel instance = newInstance(guestsRepositoryProvider.get(), permissionTrackerProvider.get(), contactsProvider.get(), resourcesProvider.get(), imageLoaderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static GuestsContactListViewModel_Factory create(
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<PermissionTracker> permissionTrackerProvider,
      Provider<ContactsProvider> contactsProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new GuestsContactListViewModel_Factory(guestsRepositoryProvider, permissionTrackerProvider, contactsProvider, resourcesProvider, imageLoaderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor, so the router and logs manager stay unset until
   * GuestsContactListViewModel_MembersInjector or get() supplies them.
   */
  public static GuestsContactListViewModel newInstance(GuestsRepository guestsRepository,
      PermissionTracker permissionTracker, ContactsProvider contactsProvider,
      ResourcesProvider resourcesProvider, ImageLoader imageLoader) {
    return new GuestsContactListViewModel(guestsRepository, permissionTracker, contactsProvider, resourcesProvider, imageLoader);
  }
}
