/*
 * Fills the injectable members of an existing CameraInfoFragment, which is built outside injection
 * and therefore receives dependencies after construction. injectMembers resolves each of its three
 * providers once and assigns the view model factory and logs manager through the base fragment
 * injector, then the clipboard handler through its own static setter. Two of these members belong
 * to the base fragment and one to this fragment, which is why the calls go to different classes.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;

public final class CameraInfoFragment_MembersInjector implements MembersInjector<CameraInfoFragment> {
  private final Provider<ProviderViewModelFactory<CameraInfoViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider;

  public CameraInfoFragment_MembersInjector(
      Provider<ProviderViewModelFactory<CameraInfoViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.copyToClipboardHandlerProvider = copyToClipboardHandlerProvider;
  }

  public static MembersInjector<CameraInfoFragment> create(
      Provider<ProviderViewModelFactory<CameraInfoViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider) {
    return new CameraInfoFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, copyToClipboardHandlerProvider);
  }

  @Override
  public void injectMembers(CameraInfoFragment instance) {
    // Base fragment members are set first; the order is not checked here, but all three
    // assignments finish before injectMembers returns, so code that runs afterwards sees every
    // member set.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // Goes through the public static setter instead of assigning the field directly, so the same
    // assignment can be reused by any other code that injects this fragment.
    injectCopyToClipboardHandler(instance, copyToClipboardHandlerProvider.get());
  }

  public static void injectCopyToClipboardHandler(CameraInfoFragment instance,
      CopyToClipboardHandler copyToClipboardHandler) {
    // Writes the field directly, which requires copyToClipboardHandler to be visible from this
    // package; making it private would break this assignment.
    instance.copyToClipboardHandler = copyToClipboardHandler;
  }
}
