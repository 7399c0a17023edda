/*
 * Builds a CameraSettingsMainContentHolder from ten injected providers, splitting them into nine
 * values passed to the constructor and one logs manager set on the finished object. A caller first
 * obtains the factory through create, then calls get each time it needs a holder. get pulls one
 * value from every provider, constructs the holder through newInstance, and only then sets the
 * logs manager through the base content holder's injector. The factory keeps no state besides the
 * provider references, so repeated get calls share nothing except what the providers themselves
 * return.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase;

public final class CameraSettingsMainContentHolder_Factory implements Factory<CameraSettingsMainContentHolder> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  private final Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider;

  /**
   * Supplies the coroutine scope handed to the holder's constructor; the lifetime of any work the
   * holder launches is tied to whatever scope this provider yields.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * Unlike the other nine providers, this one is never passed to the constructor; get applies it
   * afterwards as a member of the base content holder.
   */
  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMainContentHolder_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.cameraFirmwareContentHolderProvider = cameraFirmwareContentHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.findPaidCameraTariffUseCaseProvider = findPaidCameraTariffUseCaseProvider;
    this.scopeProvider = scopeProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMainContentHolder get() {
    // Each provider is asked for a value exactly once per get call, in declaration order, and the
    // results are passed positionally; because newInstance always calls new, every get yields a
    // distinct holder even if the providers return shared dependencies.
    CameraSettingsMainContentHolder instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), integrationRepositoryProvider.get(), enablementPlatformRepositoryProvider.get(), cameraFirmwareContentHolderProvider.get(), featureToggleProvider.get(), findPaidCameraTariffUseCaseProvider.get(), scopeProvider.get(), featuresPreferencesStoreProvider.get());
    // Runs after the constructor has returned, so code inside the holder's constructor cannot rely
    // on the logs manager being set by this path; moving this line earlier is impossible because
    // it needs the constructed instance.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called, so
   * creating the factory has no side effects on the dependencies.
   */
  public static CameraSettingsMainContentHolder_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<FindPaidCameraTariffUseCase> findPaidCameraTariffUseCaseProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainContentHolder_Factory(devicesRepositoryProvider, resourcesProvider, integrationRepositoryProvider, enablementPlatformRepositoryProvider, cameraFirmwareContentHolderProvider, featureToggleProvider, findPaidCameraTariffUseCaseProvider, scopeProvider, featuresPreferencesStoreProvider, logsManagerProvider);
  }

  /**
   * Takes resolved values rather than providers and performs constructor work only, so a holder
   * obtained here lacks the logs manager unless the caller sets it, for example with
   * CameraSettingsMainContentHolder_MembersInjector.
   */
  public static CameraSettingsMainContentHolder newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, IntegrationRepository integrationRepository,
      EnablementPlatformRepository enablementPlatformRepository,
      CameraFirmwareContentHolder cameraFirmwareContentHolder, FeatureToggle featureToggle,
      FindPaidCameraTariffUseCase findPaidCameraTariffUseCase, CoroutineScope scope,
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new CameraSettingsMainContentHolder(devicesRepository, resourcesProvider, integrationRepository, enablementPlatformRepository, cameraFirmwareContentHolder, featureToggle, findPaidCameraTariffUseCase, scope, featuresPreferencesStore);
  }
}
