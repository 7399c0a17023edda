/*
 * Fills the injectable fields of an existing AddCameraShowQrFragment from three providers. The
 * constructor or the static create only stores the providers, and each injectMembers call pulls
 * one value from each and writes it into the given fragment. The view model factory and logs
 * manager go through BaseFragment_MembersInjector's helpers, and the feature toggle goes through
 * injectFeatureToggle here.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class AddCameraShowQrFragment_MembersInjector implements MembersInjector<AddCameraShowQrFragment> {
  private final Provider<ProviderViewModelFactory<AddCameraShowQrViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public AddCameraShowQrFragment_MembersInjector(
      Provider<ProviderViewModelFactory<AddCameraShowQrViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<AddCameraShowQrFragment> create(
      Provider<ProviderViewModelFactory<AddCameraShowQrViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new AddCameraShowQrFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(AddCameraShowQrFragment instance) {
    // Each provider's get is called once per injectMembers call, so every fragment receives
    // whatever its provider returns at that moment. The base-class fields are set before
    // featureToggle.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  public static void injectFeatureToggle(AddCameraShowQrFragment instance,
      FeatureToggle featureToggle) {
    // This is a plain field assignment from another class in the same package, so featureToggle
    // must stay visible at package level or wider; making it private would break this line.
    instance.featureToggle = featureToggle;
  }
}
