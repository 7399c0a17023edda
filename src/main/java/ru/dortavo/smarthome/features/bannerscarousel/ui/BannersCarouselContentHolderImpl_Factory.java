/*
 * Creates BannersCarouselContentHolderImpl objects in two steps. Five dependencies go through the
 * constructor, and the logs manager is set afterwards through the member injector for
 * BaseContentHolder. get() performs both steps on every call. newInstance does only the first, so
 * a caller using it directly must set the logs manager itself, for example with
 * BannersCarouselContentHolderImpl_MembersInjector.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.bannerscarousel.domain.BannersCarouselRepository;
import ru.dortavo.smarthome.features.bannerscarousel.domain.usecase.TrackClosedBannersIdsUseCase;

public final class BannersCarouselContentHolderImpl_Factory implements Factory<BannersCarouselContentHolderImpl> {
  private final Provider<BannersCarouselRepository> bannersCarouselRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BannerActionHandler> bannerActionHandlerProvider;

  private final Provider<TrackClosedBannersIdsUseCase> trackClosedBannersIdsUseCaseProvider;

  /**
   * Not passed to the constructor; it is read only for the injection that follows construction in
   * get().
   */
  private final Provider<LogsManager> logsManagerProvider;

  public BannersCarouselContentHolderImpl_Factory(
      Provider<BannersCarouselRepository> bannersCarouselRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<BannerActionHandler> bannerActionHandlerProvider,
      Provider<TrackClosedBannersIdsUseCase> trackClosedBannersIdsUseCaseProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.bannersCarouselRepositoryProvider = bannersCarouselRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.bannerActionHandlerProvider = bannerActionHandlerProvider;
    this.trackClosedBannersIdsUseCaseProvider = trackClosedBannersIdsUseCaseProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public BannersCarouselContentHolderImpl get() {
    // The five values reach newInstance in constructor order: repository, resources, image loader,
    // action handler, then the closed-banner tracking use case.
    BannersCarouselContentHolderImpl instance = newInstance(bannersCarouselRepositoryProvider.get(), resourcesProvider.get(), imageLoaderProvider.get(), bannerActionHandlerProvider.get(), trackClosedBannersIdsUseCaseProvider.get());
    // Has to run after construction because the logs manager belongs to the BaseContentHolder part
    // of the object and is injected into an instance that already exists. Leaving this step out
    // would return a holder without its logs manager.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static BannersCarouselContentHolderImpl_Factory create(
      Provider<BannersCarouselRepository> bannersCarouselRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<BannerActionHandler> bannerActionHandlerProvider,
      Provider<TrackClosedBannersIdsUseCase> trackClosedBannersIdsUseCaseProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new BannersCarouselContentHolderImpl_Factory(bannersCarouselRepositoryProvider, resourcesProvider, imageLoaderProvider, bannerActionHandlerProvider, trackClosedBannersIdsUseCaseProvider, logsManagerProvider);
  }

  /**
   * Builds a holder from constructor arguments only and does not set the logs manager.
   */
  public static BannersCarouselContentHolderImpl newInstance(
      BannersCarouselRepository bannersCarouselRepository, ResourcesProvider resourcesProvider,
      ImageLoader imageLoader, BannerActionHandler bannerActionHandler,
      TrackClosedBannersIdsUseCase trackClosedBannersIdsUseCase) {
    return new BannersCarouselContentHolderImpl(bannersCarouselRepository, resourcesProvider, imageLoader, bannerActionHandler, trackClosedBannersIdsUseCase);
  }
}
