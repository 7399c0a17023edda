package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;
import ru.dortavo.smarthome.features.camera.face.screens.modals.FacesModalCardCreator;

/**
 * Builds OnFaceClickListener from the router, resources, the faces repository and the modal card
 * creator. It depends on none of the archive event classes, while FacesHolder and
 * ArchiveEventsMapper both receive it.
 */
public final class OnFaceClickListener_Factory implements Factory<OnFaceClickListener> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<FacesRepository> facesRepositoryProvider;

  private final Provider<FacesModalCardCreator> facesModalCardCreatorProvider;

  public OnFaceClickListener_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<FacesModalCardCreator> facesModalCardCreatorProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.facesRepositoryProvider = facesRepositoryProvider;
    this.facesModalCardCreatorProvider = facesModalCardCreatorProvider;
  }

  @Override
  public OnFaceClickListener get() {
    // Each call asks all four providers again and returns a new listener.
    return newInstance(routerProvider.get(), resourcesProvider.get(), facesRepositoryProvider.get(), facesModalCardCreatorProvider.get());
  }

  public static OnFaceClickListener_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<FacesModalCardCreator> facesModalCardCreatorProvider) {
    return new OnFaceClickListener_Factory(routerProvider, resourcesProvider, facesRepositoryProvider, facesModalCardCreatorProvider);
  }

  /**
   * Here resourcesProvider is the ResourcesProvider itself, unlike the field of the same name,
   * which wraps it in a Provider.
   */
  public static OnFaceClickListener newInstance(Router router, ResourcesProvider resourcesProvider,
      FacesRepository facesRepository, FacesModalCardCreator facesModalCardCreator) {
    return new OnFaceClickListener(router, resourcesProvider, facesRepository, facesModalCardCreator);
  }
}
