/*
 * Fills the injectable fields of a door-opener permissions fragment that already exists, drawing
 * one value from each of three providers per call. The view model factory and logs manager go
 * through the base-fragment injector's static helpers first, and the permission requester is set
 * here last. The providers are fixed at construction and shared by every injection this object
 * performs.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;

public final class DoorOpenerPermissionsFragment_MembersInjector implements MembersInjector<DoorOpenerPermissionsFragment> {
  private final Provider<ProviderViewModelFactory<DoorOpenerPermissionsViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  public DoorOpenerPermissionsFragment_MembersInjector(
      Provider<ProviderViewModelFactory<DoorOpenerPermissionsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<PermissionRequester> permissionRequesterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  public static MembersInjector<DoorOpenerPermissionsFragment> create(
      Provider<ProviderViewModelFactory<DoorOpenerPermissionsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<PermissionRequester> permissionRequesterProvider) {
    return new DoorOpenerPermissionsFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, permissionRequesterProvider);
  }

  /**
   * Each call asks every provider once. Whether that yields a fresh object or a shared one depends
   * on how each provider is bound, not on this method.
   */
  @Override
  public void injectMembers(DoorOpenerPermissionsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectPermissionRequester(instance, permissionRequesterProvider.get());
  }

  /**
   * Static, so other injection code can set the field without an injector instance. The direct
   * assignment requires permissionRequester to be visible within this package.
   */
  public static void injectPermissionRequester(DoorOpenerPermissionsFragment instance,
      PermissionRequester permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }
}
