/*
 * Builds SecurityCategoryContentHolder objects for the security settings category screen. get()
 * resolves the UI factory and the location, device and script repositories, constructs the holder
 * through newInstance, then sets the logs manager with the shared content-holder injector. This is
 * the same pattern BaseScriptSettingsManager_Factory follows. Unlike that manager, this holder
 * receives no rooms repository, router or resources provider as constructor arguments.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

public final class SecurityCategoryContentHolder_Factory implements Factory<SecurityCategoryContentHolder> {
  private final Provider<SecuritySettingsCategoryUiFactory> uiFactoryProvider;

  private final Provider<LocationsRepository> locationRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public SecurityCategoryContentHolder_Factory(
      Provider<SecuritySettingsCategoryUiFactory> uiFactoryProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.uiFactoryProvider = uiFactoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityCategoryContentHolder get() {
    // Arguments resolve left to right: UI factory, locations, devices, scripts. A new holder is
    // constructed on every call.
    SecurityCategoryContentHolder instance = newInstance(uiFactoryProvider.get(), locationRepositoryProvider.get(), devicesRepositoryProvider.get(), scriptsRepositoryProvider.get());
    // As with the other content holders, the logs manager is attached after construction, so the
    // holder's constructor runs without it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SecurityCategoryContentHolder_Factory create(
      Provider<SecuritySettingsCategoryUiFactory> uiFactoryProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityCategoryContentHolder_Factory(uiFactoryProvider, locationRepositoryProvider, devicesRepositoryProvider, scriptsRepositoryProvider, logsManagerProvider);
  }

  /**
   * Returns a holder without a logs manager; SecurityCategoryContentHolder_MembersInjector can add
   * it afterwards.
   */
  public static SecurityCategoryContentHolder newInstance(
      SecuritySettingsCategoryUiFactory uiFactory, LocationsRepository locationRepository,
      DevicesRepository devicesRepository, ScriptsRepository scriptsRepository) {
    return new SecurityCategoryContentHolder(uiFactory, locationRepository, devicesRepository, scriptsRepository);
  }
}
