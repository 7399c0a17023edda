/*
 * Produces the InOutGeofenceApi binding by delegating to ComponentsModule.inOutGeofenceComponent,
 * passing a Context and six further dependencies. The module instance is held directly, while the
 * other seven inputs arrive as providers that are resolved again on each get(). The static
 * inOutGeofenceComponent wraps the module call in a null check. A module method that returns null
 * therefore fails at injection time, instead of handing null to consumers such as the geofence
 * use-case factories.
 */
package ru.dortavo.smarthome.features.scripts.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.outer.NotificationHandler;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi;

public final class ComponentsModule_InOutGeofenceComponentFactory implements Factory<InOutGeofenceApi> {
  /**
   * This module instance does the actual construction through its inOutGeofenceComponent method.
   * It is stored as-is rather than behind a Provider, because that method is called on the
   * instance itself.
   */
  private final ComponentsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public ComponentsModule_InOutGeofenceComponentFactory(ComponentsModule module,
      Provider<Context> contextProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  /**
   * Resolves all seven providers in constructor order, then delegates to the static builder.
   * Nothing is cached here, so each call returns whatever the module method produces for freshly
   * resolved inputs.
   */
  @Override
  public InOutGeofenceApi get() {
    return inOutGeofenceComponent(module, contextProvider.get(), locationsRepositoryProvider.get(), authenticationRepositoryProvider.get(), resourcesProvider.get(), notificationHandlerProvider.get(), scriptsRepositoryProvider.get(), featuresPreferencesStoreProvider.get());
  }

  /**
   * Static creator taking the module and the seven providers in the same order as the constructor.
   * The arguments are matched by position, so both parameter lists must change together.
   */
  public static ComponentsModule_InOutGeofenceComponentFactory create(ComponentsModule module,
      Provider<Context> contextProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new ComponentsModule_InOutGeofenceComponentFactory(module, contextProvider, locationsRepositoryProvider, authenticationRepositoryProvider, resourcesProvider, notificationHandlerProvider, scriptsRepositoryProvider, featuresPreferencesStoreProvider);
  }

  /**
   * Every dependency is already resolved before the module method runs. A failure inside any
   * provider therefore surfaces before inOutGeofenceComponent is entered.
   */
  public static InOutGeofenceApi inOutGeofenceComponent(ComponentsModule instance, Context context,
      LocationsRepository locationsRepository,
      AuthenticationRepository authenticationRepository, ResourcesProvider resourcesProvider,
      NotificationHandler notificationHandler, ScriptsRepository scriptsRepository,
      FeaturesPreferencesStore featuresPreferencesStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, turning a
    // null binding into an immediate error.
    return Preconditions.checkNotNullFromProvides(instance.inOutGeofenceComponent(context, locationsRepository, authenticationRepository, resourcesProvider, notificationHandler, scriptsRepository, featuresPreferencesStore));
  }
}
