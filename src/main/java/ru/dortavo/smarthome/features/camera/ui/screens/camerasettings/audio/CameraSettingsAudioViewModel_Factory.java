/*
 * Builds CameraSettingsAudioViewModel instances for Dagger from a single content holder. get()
 * constructs the view model with the holder, then passes in the router and logs manager through
 * the base view model's member injector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsAudioContentHolder;

public final class CameraSettingsAudioViewModel_Factory implements Factory<CameraSettingsAudioViewModel> {
  private final Provider<CameraSettingsAudioContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsAudioViewModel_Factory(
      Provider<CameraSettingsAudioContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsAudioViewModel get() {
    // Only the content holder goes to the constructor; the router and logs manager are applied
    // afterwards, so the constructor cannot use them.
    CameraSettingsAudioViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsAudioViewModel_Factory create(
      Provider<CameraSettingsAudioContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsAudioViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without its router or logs manager; these stay unset until a caller
   * injects them.
   */
  public static CameraSettingsAudioViewModel newInstance(
      CameraSettingsAudioContentHolder contentHolder) {
    return new CameraSettingsAudioViewModel(contentHolder);
  }
}
