/*
 * Fills the injectable fields of an existing AddCameraPrepareSettingsFragment from three
 * providers. The view-model factory and logs manager go through the shared base-fragment setters,
 * and the image loader goes through this class's own static setter. The providers are stored when
 * the injector is built. Their get() is called only when injectMembers runs, so each injection
 * asks every provider for a value again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class AddCameraPrepareSettingsFragment_MembersInjector implements MembersInjector<AddCameraPrepareSettingsFragment> {
  /**
   * Typed for PrepareSettingsViewModel, so the factory handed to the fragment's base class
   * produces that view model.
   */
  private final Provider<ProviderViewModelFactory<PrepareSettingsViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AddCameraPrepareSettingsFragment_MembersInjector(
      Provider<ProviderViewModelFactory<PrepareSettingsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AddCameraPrepareSettingsFragment> create(
      Provider<ProviderViewModelFactory<PrepareSettingsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new AddCameraPrepareSettingsFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AddCameraPrepareSettingsFragment instance) {
    // Base-class fields are set through BaseFragment_MembersInjector, so this class never assigns
    // them directly and only handles the fragment's own imageLoader.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the fragment's imageLoader field directly, so that field must be visible from this
   * package. The method is static, so it can be called without building an injector.
   */
  public static void injectImageLoader(AddCameraPrepareSettingsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
