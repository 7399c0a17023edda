/*
 * Creates AddFaceToGroupViewModel in two stages. The first is constructor injection of the faces
 * repository, a single-selection holder of Face, resources and the image loader. The second is
 * injection of the router and logs manager, which BaseViewModel_MembersInjector sets on the base
 * view model. get() runs both stages in that order, while newInstance() runs only the first. An
 * object built through newInstance() therefore has no router or logs manager until something
 * injects them, for example AddFaceToGroupViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.face.screens.addtogroup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.selection.SingleSelectionHolderImpl;
import ru.dortavo.smarthome.features.camera.face.domain.Face;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;

public final class AddFaceToGroupViewModel_Factory implements Factory<AddFaceToGroupViewModel> {
  private final Provider<FacesRepository> facesRepositoryProvider;

  private final Provider<SingleSelectionHolderImpl<Face>> selectorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Router and LogsManager are not constructor arguments; they are kept here only for the
   * member-injection step in get().
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddFaceToGroupViewModel_Factory(Provider<FacesRepository> facesRepositoryProvider,
      Provider<SingleSelectionHolderImpl<Face>> selectorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.facesRepositoryProvider = facesRepositoryProvider;
    this.selectorProvider = selectorProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AddFaceToGroupViewModel get() {
    AddFaceToGroupViewModel instance = newInstance(facesRepositoryProvider.get(), selectorProvider.get(), resourcesProvider.get(), imageLoaderProvider.get());
    // Runs after the constructor has returned, so code in the view model constructor cannot rely
    // on the router or logs manager being set by this path.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AddFaceToGroupViewModel_Factory create(
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<SingleSelectionHolderImpl<Face>> selectorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AddFaceToGroupViewModel_Factory(facesRepositoryProvider, selectorProvider, resourcesProvider, imageLoaderProvider, routerProvider, logsManagerProvider);
  }

  public static AddFaceToGroupViewModel newInstance(FacesRepository facesRepository,
      SingleSelectionHolderImpl<Face> selector, ResourcesProvider resourcesProvider,
      ImageLoader imageLoader) {
    // Builds the view model without the base members; callers must inject the router and logs
    // manager themselves.
    return new AddFaceToGroupViewModel(facesRepository, selector, resourcesProvider, imageLoader);
  }
}
