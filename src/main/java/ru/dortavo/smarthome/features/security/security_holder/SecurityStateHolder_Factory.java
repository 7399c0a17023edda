/*
 * Builds SecurityStateHolder objects. get pulls eight dependencies from their providers, passes
 * them to the constructor through newInstance, then sets the logs manager through
 * BaseContentHolder_MembersInjector. The holder therefore receives its trackers, repositories,
 * toggle manager, feature toggle and analytics tracker by constructor, while its logs manager
 * arrives only after construction. SecurityScriptsTracker, TempDevicesTracker and
 * ToggleGuardManager, whose factories appear alongside, are among those constructor arguments.
 */
package ru.dortavo.smarthome.features.security.security_holder;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase;

public final class SecurityStateHolder_Factory implements Factory<SecurityStateHolder> {
  private final Provider<SecurityScriptsTracker> securityScriptsTrackerProvider;

  private final Provider<LocationsRepository> locationRepositoryProvider;

  private final Provider<TempDevicesTracker> deviceTrackerProvider;

  /**
   * Holds the GetSecurityCheckRequestsUseCase provider, whose value becomes the fourth constructor
   * argument.
   */
  private final Provider<GetSecurityCheckRequestsUseCase> getSecurityEventHintsProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<ToggleGuardManager> toggleGuardManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * Unlike the other eight providers, this one never reaches the constructor; get reads it only
   * for the injection step after construction.
   */
  private final Provider<LogsManager> logsManagerProvider;

  public SecurityStateHolder_Factory(Provider<SecurityScriptsTracker> securityScriptsTrackerProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<TempDevicesTracker> deviceTrackerProvider,
      Provider<GetSecurityCheckRequestsUseCase> getSecurityEventHintsProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<ToggleGuardManager> toggleGuardManagerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.securityScriptsTrackerProvider = securityScriptsTrackerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.deviceTrackerProvider = deviceTrackerProvider;
    this.getSecurityEventHintsProvider = getSecurityEventHintsProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.toggleGuardManagerProvider = toggleGuardManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityStateHolder get() {
    // Providers are read in constructor order, once each per get call. If one of them throws, no
    // holder is made and the logs manager provider is never read.
    SecurityStateHolder instance = newInstance(securityScriptsTrackerProvider.get(), locationRepositoryProvider.get(), deviceTrackerProvider.get(), getSecurityEventHintsProvider.get(), roomsRepositoryProvider.get(), toggleGuardManagerProvider.get(), featureToggleProvider.get(), analyticsEventTrackerProvider.get());
    // The logs manager can be set only after newInstance returns because the constructor does not
    // take it, so code running in the constructor cannot rely on it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes all nine providers in the same order as the factory constructor, with the logs manager
   * last.
   */
  public static SecurityStateHolder_Factory create(
      Provider<SecurityScriptsTracker> securityScriptsTrackerProvider,
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<TempDevicesTracker> deviceTrackerProvider,
      Provider<GetSecurityCheckRequestsUseCase> getSecurityEventHintsProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<ToggleGuardManager> toggleGuardManagerProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SecurityStateHolder_Factory(securityScriptsTrackerProvider, locationRepositoryProvider, deviceTrackerProvider, getSecurityEventHintsProvider, roomsRepositoryProvider, toggleGuardManagerProvider, featureToggleProvider, analyticsEventTrackerProvider, logsManagerProvider);
  }

  /**
   * Takes only eight of the factory's nine dependencies. A caller using this method directly must
   * set the logs manager itself, for example through SecurityStateHolder_MembersInjector.
   */
  public static SecurityStateHolder newInstance(SecurityScriptsTracker securityScriptsTracker,
      LocationsRepository locationRepository, TempDevicesTracker deviceTracker,
      GetSecurityCheckRequestsUseCase getSecurityEventHints, RoomsRepository roomsRepository,
      ToggleGuardManager toggleGuardManager, FeatureToggle featureToggle,
      AnalyticsEventTracker analyticsEventTracker) {
    return new SecurityStateHolder(securityScriptsTracker, locationRepository, deviceTracker, getSecurityEventHints, roomsRepository, toggleGuardManager, featureToggle, analyticsEventTracker);
  }
}
