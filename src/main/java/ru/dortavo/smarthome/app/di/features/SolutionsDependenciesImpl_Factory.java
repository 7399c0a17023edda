/*
 * Builds SolutionsDependenciesImpl objects for Dagger. get() resolves the Router,
 * AnalyticsEventTracker and LogsManager providers but forwards the PdfApi provider unresolved. A
 * PdfApi is therefore obtained only when the built object asks for it.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.pdf.api.PdfApi;

public final class SolutionsDependenciesImpl_Factory implements Factory<SolutionsDependenciesImpl> {
  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * The only provider that get() does not resolve. newInstance takes a Provider<PdfApi> for it,
   * not a PdfApi.
   */
  private final Provider<PdfApi> pdfApiProvider;

  public SolutionsDependenciesImpl_Factory(Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider, Provider<PdfApi> pdfApiProvider) {
    this.routerProvider = routerProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.pdfApiProvider = pdfApiProvider;
  }

  @Override
  public SolutionsDependenciesImpl get() {
    // For example, a call yields a SolutionsDependenciesImpl built from three fresh get() results
    // plus pdfApiProvider itself. Any failure inside the PdfApi provider therefore cannot occur
    // during this call.
    return newInstance(routerProvider.get(), analyticsEventTrackerProvider.get(), logsManagerProvider.get(), pdfApiProvider);
  }

  public static SolutionsDependenciesImpl_Factory create(Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider, Provider<PdfApi> pdfApiProvider) {
    return new SolutionsDependenciesImpl_Factory(routerProvider, analyticsEventTrackerProvider, logsManagerProvider, pdfApiProvider);
  }

  public static SolutionsDependenciesImpl newInstance(Router router,
      AnalyticsEventTracker analyticsEventTracker, LogsManager logsManager,
      Provider<PdfApi> pdfApiProvider) {
    return new SolutionsDependenciesImpl(router, analyticsEventTracker, logsManager, pdfApiProvider);
  }
}
