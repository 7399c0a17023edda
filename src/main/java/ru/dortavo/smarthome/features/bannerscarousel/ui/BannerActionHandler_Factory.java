/*
 * Builds BannerActionHandler objects for the dependency graph. It holds one javax.inject Provider
 * for each constructor argument, and each get() call asks every provider for a value and passes
 * the five results, in constructor order, to newInstance. create is the static entry point that
 * wraps the providers, and newInstance lets a caller that already holds the values build a handler
 * without any providers.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies;
import ru.dortavo.smarthome.features.bannerscarousel.domain.BannersCarouselRepository;

public final class BannerActionHandler_Factory implements Factory<BannerActionHandler> {
  private final Provider<Router> routerProvider;

  private final Provider<BannersCarouselDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<BannersCarouselRepository> bannersCarouselRepositoryProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<BannerCarouselAnalyticsEventMapper> bannerCarouselAnalyticsEventMapperProvider;

  /**
   * Only stores the providers and resolves no dependency yet, so the factory can exist before the
   * objects it will hand to the handler.
   */
  public BannerActionHandler_Factory(Provider<Router> routerProvider,
      Provider<BannersCarouselDependencies.ExternalScreens> externalScreensProvider,
      Provider<BannersCarouselRepository> bannersCarouselRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<BannerCarouselAnalyticsEventMapper> bannerCarouselAnalyticsEventMapperProvider) {
    this.routerProvider = routerProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.bannersCarouselRepositoryProvider = bannersCarouselRepositoryProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.bannerCarouselAnalyticsEventMapperProvider = bannerCarouselAnalyticsEventMapperProvider;
  }

  @Override
  public BannerActionHandler get() {
    // Providers are queried at call time, so each get() constructs a new handler, and its
    // dependencies follow whatever scoping the providers themselves apply.
    return newInstance(routerProvider.get(), externalScreensProvider.get(), bannersCarouselRepositoryProvider.get(), analyticsEventTrackerProvider.get(), bannerCarouselAnalyticsEventMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same five providers in the same order.
   */
  public static BannerActionHandler_Factory create(Provider<Router> routerProvider,
      Provider<BannersCarouselDependencies.ExternalScreens> externalScreensProvider,
      Provider<BannersCarouselRepository> bannersCarouselRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<BannerCarouselAnalyticsEventMapper> bannerCarouselAnalyticsEventMapperProvider) {
    return new BannerActionHandler_Factory(routerProvider, externalScreensProvider, bannersCarouselRepositoryProvider, analyticsEventTrackerProvider, bannerCarouselAnalyticsEventMapperProvider);
  }

  /**
   * Argument order must match the BannerActionHandler constructor: router, external screens,
   * repository, tracker, then mapper. get() relies on this same order.
   */
  public static BannerActionHandler newInstance(Router router,
      BannersCarouselDependencies.ExternalScreens externalScreens, BannersCarouselRepository bannersCarouselRepository,
      AnalyticsEventTracker analyticsEventTracker,
      BannerCarouselAnalyticsEventMapper bannerCarouselAnalyticsEventMapper) {
    return new BannerActionHandler(router, externalScreens, bannersCarouselRepository, analyticsEventTracker, bannerCarouselAnalyticsEventMapper);
  }
}
