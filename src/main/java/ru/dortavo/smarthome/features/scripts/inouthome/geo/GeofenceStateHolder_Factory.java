/*
 * Assembles GeofenceStateHolder from eleven collaborators: Dispatchers from the security dashboard
 * package, the geofence use cases for reading, registering, unregistering, adding and removing, a
 * logged-in user check, three notification use cases, and a LocationsRepository. The factory keeps
 * one provider per collaborator, set once through the constructor or create(). Each get() resolves
 * all eleven providers and forwards them to newInstance, the only place in this class that calls
 * the GeofenceStateHolder constructor. No instance is cached here, so every get() returns a
 * separate holder.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RegisterGeofence;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.UnregisterGeofence;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.HideNotification;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.IsNotificationAllowed;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.ShowNotification;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserLoggedIn;
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers;

/**
 * Implementing Dagger's Factory lets the dependency graph obtain a GeofenceStateHolder by calling
 * get().
 */
public final class GeofenceStateHolder_Factory implements Factory<GeofenceStateHolder> {
  /**
   * All eleven provider fields are final and are read only inside get(). They are stored without
   * null checks, so a missing provider shows up as a NullPointerException when get() runs, not at
   * construction.
   */
  private final Provider<Dispatchers> dispatchersProvider;

  private final Provider<GetGeofences> getGeofencesProvider;

  private final Provider<RegisterGeofence> registerGeofenceProvider;

  private final Provider<UnregisterGeofence> unregisterGeofenceProvider;

  private final Provider<AddGeofence> addGeofenceProvider;

  private final Provider<RemoveGeofence> removeGeofenceProvider;

  private final Provider<GetUserLoggedIn> getUserLoggedInProvider;

  private final Provider<ShowNotification> showNotificationProvider;

  private final Provider<HideNotification> hideNotificationProvider;

  private final Provider<IsNotificationAllowed> isNotificationAllowedProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * The parameter order here, in create() and in newInstance must match the GeofenceStateHolder
   * constructor. Neighbours such as RegisterGeofence and UnregisterGeofence, or ShowNotification
   * and HideNotification, have similar names but distinct types, so swapping them fails to compile
   * instead of wiring the wrong dependency.
   */
  public GeofenceStateHolder_Factory(Provider<Dispatchers> dispatchersProvider,
      Provider<GetGeofences> getGeofencesProvider,
      Provider<RegisterGeofence> registerGeofenceProvider,
      Provider<UnregisterGeofence> unregisterGeofenceProvider,
      Provider<AddGeofence> addGeofenceProvider, Provider<RemoveGeofence> removeGeofenceProvider,
      Provider<GetUserLoggedIn> getUserLoggedInProvider,
      Provider<ShowNotification> showNotificationProvider,
      Provider<HideNotification> hideNotificationProvider,
      Provider<IsNotificationAllowed> isNotificationAllowedProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getGeofencesProvider = getGeofencesProvider;
    this.registerGeofenceProvider = registerGeofenceProvider;
    this.unregisterGeofenceProvider = unregisterGeofenceProvider;
    this.addGeofenceProvider = addGeofenceProvider;
    this.removeGeofenceProvider = removeGeofenceProvider;
    this.getUserLoggedInProvider = getUserLoggedInProvider;
    this.showNotificationProvider = showNotificationProvider;
    this.hideNotificationProvider = hideNotificationProvider;
    this.isNotificationAllowedProvider = isNotificationAllowedProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
  }

  @Override
  public GeofenceStateHolder get() {
    // Providers are asked in left-to-right argument order, from Dispatchers through
    // LocationsRepository. If any provider throws, the later ones are not called and no holder is
    // built.
    return newInstance(dispatchersProvider.get(), getGeofencesProvider.get(), registerGeofenceProvider.get(), unregisterGeofenceProvider.get(), addGeofenceProvider.get(), removeGeofenceProvider.get(), getUserLoggedInProvider.get(), showNotificationProvider.get(), hideNotificationProvider.get(), isNotificationAllowedProvider.get(), locationsRepositoryProvider.get());
  }

  /**
   * create() only wraps the providers; nothing is resolved until get() is called.
   */
  public static GeofenceStateHolder_Factory create(Provider<Dispatchers> dispatchersProvider,
      Provider<GetGeofences> getGeofencesProvider,
      Provider<RegisterGeofence> registerGeofenceProvider,
      Provider<UnregisterGeofence> unregisterGeofenceProvider,
      Provider<AddGeofence> addGeofenceProvider, Provider<RemoveGeofence> removeGeofenceProvider,
      Provider<GetUserLoggedIn> getUserLoggedInProvider,
      Provider<ShowNotification> showNotificationProvider,
      Provider<HideNotification> hideNotificationProvider,
      Provider<IsNotificationAllowed> isNotificationAllowedProvider,
      Provider<LocationsRepository> locationsRepositoryProvider) {
    return new GeofenceStateHolder_Factory(dispatchersProvider, getGeofencesProvider, registerGeofenceProvider, unregisterGeofenceProvider, addGeofenceProvider, removeGeofenceProvider, getUserLoggedInProvider, showNotificationProvider, hideNotificationProvider, isNotificationAllowedProvider, locationsRepositoryProvider);
  }

  /**
   * newInstance takes dependencies that are already built, so a caller that holds them can
   * construct the holder directly without any providers.
   */
  public static GeofenceStateHolder newInstance(Dispatchers dispatchers, GetGeofences getGeofences,
      RegisterGeofence registerGeofence, UnregisterGeofence unregisterGeofence,
      AddGeofence addGeofence, RemoveGeofence removeGeofence, GetUserLoggedIn getUserLoggedIn,
      ShowNotification showNotification, HideNotification hideNotification,
      IsNotificationAllowed isNotificationAllowed, LocationsRepository locationsRepository) {
    return new GeofenceStateHolder(dispatchers, getGeofences, registerGeofence, unregisterGeofence, addGeofence, removeGeofence, getUserLoggedIn, showNotification, hideNotification, isNotificationAllowed, locationsRepository);
  }
}
