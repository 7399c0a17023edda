/*
 * Builds a new CameraSettingsManageEventsViewModel on every get() call. It takes one value from
 * each of the six constructor providers and passes them to the view model constructor through
 * newInstance. It then sets the router and logs manager on the finished object through
 * BaseViewModel_MembersInjector. The eight providers are stored once when the factory is built and
 * read again on each call, so the scope of each dependency decides whether its value is shared
 * between view models. create is the static entry point that wraps the providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSirenOnMotionDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraSoundDetectionUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.ToggleMtsAiEventDetectionUseCase;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHolder;

public final class CameraSettingsManageEventsViewModel_Factory implements Factory<CameraSettingsManageEventsViewModel> {
  /**
   * Holds a Provider rather than a ready content holder, so each get() resolves it afresh at the
   * moment a view model is created.
   */
  private final Provider<CameraSettingsManageEventsContentHolder> contentHolderProvider;

  private final Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider;

  private final Provider<CameraEnableMotionDetectionUseCase> enableMotionDetectionUseCaseProvider;

  private final Provider<CameraSirenOnMotionDetectionUseCase> enableSirenOnMotionDetectionUseCaseProvider;

  private final Provider<CameraSoundDetectionUseCase> enableSoundDetectionUseCaseProvider;

  /**
   * Feeds the constructor, unlike routerProvider and logsManagerProvider, which are used only in
   * the member injection step after construction.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsManageEventsViewModel_Factory(
      Provider<CameraSettingsManageEventsContentHolder> contentHolderProvider,
      Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider,
      Provider<CameraEnableMotionDetectionUseCase> enableMotionDetectionUseCaseProvider,
      Provider<CameraSirenOnMotionDetectionUseCase> enableSirenOnMotionDetectionUseCaseProvider,
      Provider<CameraSoundDetectionUseCase> enableSoundDetectionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.toggleMtsAiEventDetectionUseCaseProvider = toggleMtsAiEventDetectionUseCaseProvider;
    this.enableMotionDetectionUseCaseProvider = enableMotionDetectionUseCaseProvider;
    this.enableSirenOnMotionDetectionUseCaseProvider = enableSirenOnMotionDetectionUseCaseProvider;
    this.enableSoundDetectionUseCaseProvider = enableSoundDetectionUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in constructor parameter
   * order. The router and logs manager are assigned only after the constructor returns, so the
   * view model's constructor code runs before this path sets those two members.
   */
  @Override
  public CameraSettingsManageEventsViewModel get() {
    CameraSettingsManageEventsViewModel instance = newInstance(contentHolderProvider.get(), toggleMtsAiEventDetectionUseCaseProvider.get(), enableMotionDetectionUseCaseProvider.get(), enableSirenOnMotionDetectionUseCaseProvider.get(), enableSoundDetectionUseCaseProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers and resolves nothing, so a provider that fails shows up on get(), not
   * here.
   */
  public static CameraSettingsManageEventsViewModel_Factory create(
      Provider<CameraSettingsManageEventsContentHolder> contentHolderProvider,
      Provider<ToggleMtsAiEventDetectionUseCase> toggleMtsAiEventDetectionUseCaseProvider,
      Provider<CameraEnableMotionDetectionUseCase> enableMotionDetectionUseCaseProvider,
      Provider<CameraSirenOnMotionDetectionUseCase> enableSirenOnMotionDetectionUseCaseProvider,
      Provider<CameraSoundDetectionUseCase> enableSoundDetectionUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsManageEventsViewModel_Factory(contentHolderProvider, toggleMtsAiEventDetectionUseCaseProvider, enableMotionDetectionUseCaseProvider, enableSirenOnMotionDetectionUseCaseProvider, enableSoundDetectionUseCaseProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved and does no member
   * injection. A caller that uses it alone gets a view model without its router or logs manager
   * set.
   */
  public static CameraSettingsManageEventsViewModel newInstance(
      CameraSettingsManageEventsContentHolder contentHolder,
      ToggleMtsAiEventDetectionUseCase toggleMtsAiEventDetectionUseCase,
      CameraEnableMotionDetectionUseCase enableMotionDetectionUseCase,
      CameraSirenOnMotionDetectionUseCase enableSirenOnMotionDetectionUseCase,
      CameraSoundDetectionUseCase enableSoundDetectionUseCase, ResourcesProvider resourcesProvider) {
    return new CameraSettingsManageEventsViewModel(contentHolder, toggleMtsAiEventDetectionUseCase, enableMotionDetectionUseCase, enableSirenOnMotionDetectionUseCase, enableSoundDetectionUseCase, resourcesProvider);
  }
}
