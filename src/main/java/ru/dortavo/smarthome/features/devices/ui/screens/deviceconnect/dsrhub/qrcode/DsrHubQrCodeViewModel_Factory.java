/*
 * Builds DsrHubQrCodeViewModel instances for Dagger. The constructor stores seven providers. Each
 * get() call resolves five of them into the view model's constructor, then sets the inherited
 * router and logs manager through BaseViewModel_MembersInjector. Construction always comes before
 * member injection, so the view model exists before those inherited fields are filled. The static
 * create() and newInstance() let a component build the factory, or the bare view model, from
 * values it already holds.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter;
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubParseQrCodeUseCase;

public final class DsrHubQrCodeViewModel_Factory implements Factory<DsrHubQrCodeViewModel> {
  private final Provider<PermissionRequester> permissionRequesterProvider;

  /**
   * The field name says parser, but it holds the provider of DsrHubParseQrCodeUseCase, which
   * becomes the second constructor argument.
   */
  private final Provider<DsrHubParseQrCodeUseCase> dsrHubQrCodeParserProvider;

  private final Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * This is a Provider of ResourcesProvider, not the resources provider itself; get() unwraps it
   * before passing it to the constructor.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The router and logs manager are not constructor arguments, so these two providers are only
   * used after the view model has been constructed.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DsrHubQrCodeViewModel_Factory(Provider<PermissionRequester> permissionRequesterProvider,
      Provider<DsrHubParseQrCodeUseCase> dsrHubQrCodeParserProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.dsrHubQrCodeParserProvider = dsrHubQrCodeParserProvider;
    this.snackbarEventsEmitterProvider = snackbarEventsEmitterProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DsrHubQrCodeViewModel get() {
    // Every get() call asks each provider again, so whether the same dependency or a new one comes
    // back depends on how that provider is scoped. Argument order must match the
    // DsrHubQrCodeViewModel constructor.
    DsrHubQrCodeViewModel instance = newInstance(permissionRequesterProvider.get(), dsrHubQrCodeParserProvider.get(), snackbarEventsEmitterProvider.get(), analyticsEventTrackerProvider.get(), resourcesProvider.get());
    // The router is set only after the constructor has returned, so it and the logs manager are
    // still unset while the view model's constructor runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DsrHubQrCodeViewModel_Factory create(
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<DsrHubParseQrCodeUseCase> dsrHubQrCodeParserProvider,
      Provider<SnackbarEventsEmitter> snackbarEventsEmitterProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DsrHubQrCodeViewModel_Factory(permissionRequesterProvider, dsrHubQrCodeParserProvider, snackbarEventsEmitterProvider, analyticsEventTrackerProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * newInstance only calls the constructor, so a caller using it directly must set the router and
   * logs manager itself, for example through DsrHubQrCodeViewModel_MembersInjector.
   */
  public static DsrHubQrCodeViewModel newInstance(PermissionRequester permissionRequester,
      DsrHubParseQrCodeUseCase dsrHubQrCodeParser,
      SnackbarEventsEmitter snackbarEventsEmitter, AnalyticsEventTracker analyticsEventTracker,
      ResourcesProvider resourcesProvider) {
    return new DsrHubQrCodeViewModel(permissionRequester, dsrHubQrCodeParser, snackbarEventsEmitter, analyticsEventTracker, resourcesProvider);
  }
}
