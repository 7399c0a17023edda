/*
 * Produces BannersCarouselDependencies by resolving ten injected providers and passing the results
 * to FeaturesGeneratedModule.Companion.bannersCarouselDependencies. The constructor and create()
 * only store the providers. The work happens in get(), which resolves eight of them at once and
 * passes GlideApi and SosApi on still wrapped as Providers. The static bannersCarouselDependencies
 * method does the module call and the null check, so get() and direct callers share one path.
 * Nothing is cached, so every get() asks the module for a fresh result.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.database.banner.BannersDao;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies;
import ru.dortavo.smarthome.features.sos.SosApi;

public final class FeaturesGeneratedModule_Companion_BannersCarouselDependenciesFactory implements Factory<BannersCarouselDependencies> {
  /**
   * There is one provider per module parameter, kept in the module's parameter order.
   * glideApiProvider and sosApiProvider are the only two this class never resolves.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider;

  private final Provider<BannersDao> bannersDaoProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<GlideApi> glideApiProvider;

  private final Provider<SosApi> sosApiProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory has no effect on the
   * rest of the graph. Null providers are not checked at this point.
   */
  public FeaturesGeneratedModule_Companion_BannersCarouselDependenciesFactory(
      Provider<AppConfig> appConfigProvider, Provider<Retrofit> retrofitProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider,
      Provider<Router> routerProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<BannersDao> bannersDaoProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GlideApi> glideApiProvider, Provider<SosApi> sosApiProvider) {
    this.appConfigProvider = appConfigProvider;
    this.retrofitProvider = retrofitProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.routerProvider = routerProvider;
    this.copyToClipboardHandlerProvider = copyToClipboardHandlerProvider;
    this.bannersDaoProvider = bannersDaoProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.glideApiProvider = glideApiProvider;
    this.sosApiProvider = sosApiProvider;
  }

  @Override
  public BannersCarouselDependencies get() {
    // The eight value providers are resolved left to right. If one throws, the later ones are not
    // touched and the module method is never reached. GlideApi and SosApi stay behind their
    // Providers, so when or whether they are built is up to the module's code.
    return bannersCarouselDependencies(appConfigProvider.get(), retrofitProvider.get(), resourcesProvider.get(), logsManagerProvider.get(), routerProvider.get(), copyToClipboardHandlerProvider.get(), bannersDaoProvider.get(), analyticsEventTrackerProvider.get(), glideApiProvider, sosApiProvider);
  }

  /**
   * Static counterpart to the constructor that takes the same ten providers in the same order.
   */
  public static FeaturesGeneratedModule_Companion_BannersCarouselDependenciesFactory create(
      Provider<AppConfig> appConfigProvider, Provider<Retrofit> retrofitProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider,
      Provider<Router> routerProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<BannersDao> bannersDaoProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GlideApi> glideApiProvider, Provider<SosApi> sosApiProvider) {
    return new FeaturesGeneratedModule_Companion_BannersCarouselDependenciesFactory(appConfigProvider, retrofitProvider, resourcesProvider, logsManagerProvider, routerProvider, copyToClipboardHandlerProvider, bannersDaoProvider, analyticsEventTrackerProvider, glideApiProvider, sosApiProvider);
  }

  /**
   * Parameter order must match FeaturesGeneratedModule.Companion.bannersCarouselDependencies.
   * Callers that already hold plain values can use this without the provider layer.
   */
  public static BannersCarouselDependencies bannersCarouselDependencies(AppConfig appConfig,
      Retrofit retrofit, ResourcesProvider resourcesProvider, LogsManager logsManager,
      Router router, CopyToClipboardHandler copyToClipboardHandler, BannersDao bannersDao,
      AnalyticsEventTracker analyticsEventTracker, Provider<GlideApi> glideApiProvider,
      Provider<SosApi> sosApiProvider) {
    // A null result from the module method becomes a NullPointerException here, so no null
    // BannersCarouselDependencies ever reaches a caller.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.bannersCarouselDependencies(appConfig, retrofit, resourcesProvider, logsManager, router, copyToClipboardHandler, bannersDao, analyticsEventTracker, glideApiProvider, sosApiProvider));
  }
}
