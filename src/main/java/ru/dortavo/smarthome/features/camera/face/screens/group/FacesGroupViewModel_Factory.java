/*
 * Creates FacesGroupViewModel for Dagger in two steps. First the constructor receives the faces
 * repository, a selection holder with modes keyed by String, resources, a snackbar event emitter
 * and the image loader. Then the router and logs manager are injected into the base view model
 * through BaseViewModel_MembersInjector. get() performs both steps, while newInstance() performs
 * only the constructor step, leaving the base members unset until
 * FacesGroupViewModel_MembersInjector or a similar call supplies them. create() is the static way
 * to obtain the factory from its seven providers.
 */
package ru.dortavo.smarthome.features.camera.face.screens.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.selection.SelectionHolderWithModeImpl;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;

public final class FacesGroupViewModel_Factory implements Factory<FacesGroupViewModel> {
  private final Provider<FacesRepository> facesRepositoryProvider;

  /**
   * The selection holder's type argument is String, unlike the Face-typed holder on the
   * add-to-group screen, so the two providers are not interchangeable.
   */
  private final Provider<SelectionHolderWithModeImpl<String>> selectorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEmitterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FacesGroupViewModel_Factory(Provider<FacesRepository> facesRepositoryProvider,
      Provider<SelectionHolderWithModeImpl<String>> selectorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SnackbarEventsEmitter> snackbarEmitterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.facesRepositoryProvider = facesRepositoryProvider;
    this.selectorProvider = selectorProvider;
    this.resourcesProvider = resourcesProvider;
    this.snackbarEmitterProvider = snackbarEmitterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public FacesGroupViewModel get() {
    // Five of the seven providers feed the constructor, in its parameter order; the remaining two
    // are read only after construction.
    FacesGroupViewModel instance = newInstance(facesRepositoryProvider.get(), selectorProvider.get(), resourcesProvider.get(), snackbarEmitterProvider.get(), imageLoaderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // Injection order matches FacesGroupViewModel_MembersInjector: router first, then logs
    // manager. The instance is returned only after both are set.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static FacesGroupViewModel_Factory create(
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<SelectionHolderWithModeImpl<String>> selectorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SnackbarEventsEmitter> snackbarEmitterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new FacesGroupViewModel_Factory(facesRepositoryProvider, selectorProvider, resourcesProvider, snackbarEmitterProvider, imageLoaderProvider, routerProvider, logsManagerProvider);
  }

  public static FacesGroupViewModel newInstance(FacesRepository facesRepository,
      SelectionHolderWithModeImpl<String> selector, ResourcesProvider resourcesProvider,
      SnackbarEventsEmitter snackbarEmitter, ImageLoader imageLoader) {
    return new FacesGroupViewModel(facesRepository, selector, resourcesProvider, snackbarEmitter, imageLoader);
  }
}
