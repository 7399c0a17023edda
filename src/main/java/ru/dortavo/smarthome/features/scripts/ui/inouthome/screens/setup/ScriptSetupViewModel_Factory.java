/*
 * Creates ScriptSetupViewModel objects from nine providers. Seven feed the constructor through
 * newInstance, and the last two, router and logs manager, are set on the finished object through
 * BaseViewModel_MembersInjector. The geo content holder is requested by its interface type
 * OutHomeGeoContentHolder, so the binding behind that provider decides which implementation
 * arrives, not this class. Nothing is cached, and every get() resolves all nine providers and
 * returns a new view model.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitches;
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitches;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence;
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolder;

public final class ScriptSetupViewModel_Factory implements Factory<ScriptSetupViewModel> {
  private final Provider<GetScriptActionSwitches> getScriptActionSwitchesProvider;

  private final Provider<SetScriptActionSwitches> setScriptActionSwitchesProvider;

  private final Provider<AddGeofence> addGeofenceProvider;

  private final Provider<RemoveGeofence> removeGeofenceProvider;

  /**
   * Typed by the interface, so the view model depends only on OutHomeGeoContentHolder and not on a
   * concrete class.
   */
  private final Provider<OutHomeGeoContentHolder> outHomeGeoContentHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Supplies the FeatureToggle passed as the seventh and last constructor argument.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the nine providers in parameter order without resolving any of them.
   */
  public ScriptSetupViewModel_Factory(
      Provider<GetScriptActionSwitches> getScriptActionSwitchesProvider,
      Provider<SetScriptActionSwitches> setScriptActionSwitchesProvider,
      Provider<AddGeofence> addGeofenceProvider, Provider<RemoveGeofence> removeGeofenceProvider,
      Provider<OutHomeGeoContentHolder> outHomeGeoContentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.getScriptActionSwitchesProvider = getScriptActionSwitchesProvider;
    this.setScriptActionSwitchesProvider = setScriptActionSwitchesProvider;
    this.addGeofenceProvider = addGeofenceProvider;
    this.removeGeofenceProvider = removeGeofenceProvider;
    this.outHomeGeoContentHolderProvider = outHomeGeoContentHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ScriptSetupViewModel get() {
    // The seven constructor arguments are evaluated left to right, from the get-switches use case
    // to the feature toggle, with each provider queried once per call.
    ScriptSetupViewModel instance = newInstance(getScriptActionSwitchesProvider.get(), setScriptActionSwitchesProvider.get(), addGeofenceProvider.get(), removeGeofenceProvider.get(), outHomeGeoContentHolderProvider.get(), resourcesProvider.get(), featureToggleProvider.get());
    // Injection follows construction, so the router and logs manager from this factory are not
    // available while the constructor runs; the router is set before the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static ScriptSetupViewModel_Factory create(
      Provider<GetScriptActionSwitches> getScriptActionSwitchesProvider,
      Provider<SetScriptActionSwitches> setScriptActionSwitchesProvider,
      Provider<AddGeofence> addGeofenceProvider, Provider<RemoveGeofence> removeGeofenceProvider,
      Provider<OutHomeGeoContentHolder> outHomeGeoContentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ScriptSetupViewModel_Factory(getScriptActionSwitchesProvider, setScriptActionSwitchesProvider, addGeofenceProvider, removeGeofenceProvider, outHomeGeoContentHolderProvider, resourcesProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes ready values for the seven constructor parameters only. The router and logs manager are
   * not set, so direct callers need ScriptSetupViewModel_MembersInjector for them.
   */
  public static ScriptSetupViewModel newInstance(
      GetScriptActionSwitches getScriptActionSwitches,
      SetScriptActionSwitches setScriptActionSwitches, AddGeofence addGeofence,
      RemoveGeofence removeGeofence, OutHomeGeoContentHolder outHomeGeoContentHolder,
      ResourcesProvider resourcesProvider, FeatureToggle featureToggle) {
    return new ScriptSetupViewModel(getScriptActionSwitches, setScriptActionSwitches, addGeofence, removeGeofence, outHomeGeoContentHolder, resourcesProvider, featureToggle);
  }
}
