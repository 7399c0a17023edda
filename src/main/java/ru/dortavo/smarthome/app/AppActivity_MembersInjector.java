/*
 * Dagger members injector that fills thirteen dependency fields of an AppActivity that already
 * exists. The thirteen providers are captured at construction but asked for values only when
 * injectMembers runs. Each value is then written straight into the matching AppActivity field
 * through a public static inject method. Those static methods can also be called one at a time to
 * set a single field. Values are injected in a fixed order, so if one provider throws, the fields
 * before it are already set and the later ones are not.
 */
package ru.dortavo.smarthome.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.app.initialize.AppsFlyerManager;
import ru.dortavo.smarthome.app.push.global.LandedexPushViewModel;
import ru.dortavo.smarthome.core.domain.HandleScreenResume;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.permission.PermissionBinder;
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.RetryCameraUpdateViewModel;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver;
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsUiDelegate;
import ru.terrakok.cicerone.NavigatorHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  // Providers are held, not values, and nothing is resolved until injectMembers. A provider whose
  // scope yields new objects therefore gives each injected activity its own instance.
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<ProviderViewModelFactory<AppViewModel>> appViewModelFactoryProvider;

  private final Provider<ProviderViewModelFactory<LandedexPushViewModel>> landedexViewModelFactoryProvider;

  private final Provider<ProviderViewModelFactory<RetryCameraUpdateViewModel>> socketEventViewModelFactoryProvider;

  private final Provider<PermissionBinder> permissionBinderProvider;

  private final Provider<AppSnackbarFactory> snackbarFactoryProvider;

  private final Provider<HandleScreenResume> handleScreenResumeProvider;

  private final Provider<SecurityEventsUiDelegate.Factory> securityEventUiFactoryProvider;

  private final Provider<ClipDownloadCompleteReceiver> downloadCompleteReceiverProvider;

  private final Provider<VideoClipDownloader> videoClipDownloaderProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AppsFlyerManager> appsFlyerManagerProvider;

  public AppActivity_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<ProviderViewModelFactory<AppViewModel>> appViewModelFactoryProvider,
      Provider<ProviderViewModelFactory<LandedexPushViewModel>> landedexViewModelFactoryProvider,
      Provider<ProviderViewModelFactory<RetryCameraUpdateViewModel>> socketEventViewModelFactoryProvider,
      Provider<PermissionBinder> permissionBinderProvider,
      Provider<AppSnackbarFactory> snackbarFactoryProvider,
      Provider<HandleScreenResume> handleScreenResumeProvider,
      Provider<SecurityEventsUiDelegate.Factory> securityEventUiFactoryProvider,
      Provider<ClipDownloadCompleteReceiver> downloadCompleteReceiverProvider,
      Provider<VideoClipDownloader> videoClipDownloaderProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider) {
    // Stores the providers as given, with no null checks; a null provider only fails later, when
    // injectMembers calls get() on it.
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.landedexViewModelFactoryProvider = landedexViewModelFactoryProvider;
    this.socketEventViewModelFactoryProvider = socketEventViewModelFactoryProvider;
    this.permissionBinderProvider = permissionBinderProvider;
    this.snackbarFactoryProvider = snackbarFactoryProvider;
    this.handleScreenResumeProvider = handleScreenResumeProvider;
    this.securityEventUiFactoryProvider = securityEventUiFactoryProvider;
    this.downloadCompleteReceiverProvider = downloadCompleteReceiverProvider;
    this.videoClipDownloaderProvider = videoClipDownloaderProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
  }

  public static MembersInjector<AppActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<ProviderViewModelFactory<AppViewModel>> appViewModelFactoryProvider,
      Provider<ProviderViewModelFactory<LandedexPushViewModel>> landedexViewModelFactoryProvider,
      Provider<ProviderViewModelFactory<RetryCameraUpdateViewModel>> socketEventViewModelFactoryProvider,
      Provider<PermissionBinder> permissionBinderProvider,
      Provider<AppSnackbarFactory> snackbarFactoryProvider,
      Provider<HandleScreenResume> handleScreenResumeProvider,
      Provider<SecurityEventsUiDelegate.Factory> securityEventUiFactoryProvider,
      Provider<ClipDownloadCompleteReceiver> downloadCompleteReceiverProvider,
      Provider<VideoClipDownloader> videoClipDownloaderProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider) {
    // Static entry point taking the same providers in the same order as the constructor; unlike
    // the singleton factories, each call returns a new injector.
    return new AppActivity_MembersInjector(navigatorHolderProvider, appViewModelFactoryProvider, landedexViewModelFactoryProvider, socketEventViewModelFactoryProvider, permissionBinderProvider, snackbarFactoryProvider, handleScreenResumeProvider, securityEventUiFactoryProvider, downloadCompleteReceiverProvider, videoClipDownloaderProvider, featuresPreferencesStoreProvider, featureToggleProvider, appsFlyerManagerProvider);
  }

  @Override
  public void injectMembers(AppActivity instance) {
    // Each provider's get() runs just before its own field is set, in the order listed. A throwing
    // provider stops the sequence, leaving the fields above set and those below untouched. Calling
    // this twice on one activity overwrites every field with freshly provided values.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectLandedexViewModelFactory(instance, landedexViewModelFactoryProvider.get());
    injectSocketEventViewModelFactory(instance, socketEventViewModelFactoryProvider.get());
    injectPermissionBinder(instance, permissionBinderProvider.get());
    injectSnackbarFactory(instance, snackbarFactoryProvider.get());
    injectHandleScreenResume(instance, handleScreenResumeProvider.get());
    injectSecurityEventUiFactory(instance, securityEventUiFactoryProvider.get());
    injectDownloadCompleteReceiver(instance, downloadCompleteReceiverProvider.get());
    injectVideoClipDownloader(instance, videoClipDownloaderProvider.get());
    injectFeaturesPreferencesStore(instance, featuresPreferencesStoreProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
    injectAppsFlyerManager(instance, appsFlyerManagerProvider.get());
  }

  // Assigns the field directly, so AppActivity.navigatorHolder must be visible within this
  // package; any earlier value is replaced.
  public static void injectNavigatorHolder(AppActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  // Stores the ProviderViewModelFactory typed for AppViewModel; what is injected here is a
  // factory, not a view model.
  public static void injectAppViewModelFactory(AppActivity instance,
      ProviderViewModelFactory<AppViewModel> appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  // The LandedexPushViewModel factory goes into landedexViewModelFactory; like the other setters,
  // this accepts null without complaint.
  public static void injectLandedexViewModelFactory(AppActivity instance,
      ProviderViewModelFactory<LandedexPushViewModel> landedexViewModelFactory) {
    instance.landedexViewModelFactory = landedexViewModelFactory;
  }

  // The field named socketEventViewModelFactory receives the factory typed for
  // RetryCameraUpdateViewModel.
  public static void injectSocketEventViewModelFactory(AppActivity instance,
      ProviderViewModelFactory<RetryCameraUpdateViewModel> socketEventViewModelFactory) {
    instance.socketEventViewModelFactory = socketEventViewModelFactory;
  }

  // Sets permissionBinder; injectMembers passes permissionBinderProvider.get() here as the fifth
  // step.
  public static void injectPermissionBinder(AppActivity instance,
      PermissionBinder permissionBinder) {
    instance.permissionBinder = permissionBinder;
  }

  // Sets snackbarFactory to the AppSnackbarFactory, whose own factory in this package builds it
  // from a ResourcesProvider.
  public static void injectSnackbarFactory(AppActivity instance,
      AppSnackbarFactory snackbarFactory) {
    instance.snackbarFactory = snackbarFactory;
  }

  // Sets handleScreenResume, the seventh value injectMembers writes.
  public static void injectHandleScreenResume(AppActivity instance,
      HandleScreenResume handleScreenResume) {
    instance.handleScreenResume = handleScreenResume;
  }

  // Stores the nested SecurityEventsUiDelegate.Factory, which is a factory type rather than a
  // delegate instance.
  public static void injectSecurityEventUiFactory(AppActivity instance,
      SecurityEventsUiDelegate.Factory securityEventUiFactory) {
    instance.securityEventUiFactory = securityEventUiFactory;
  }

  // Sets downloadCompleteReceiver; this only stores the ClipDownloadCompleteReceiver object and
  // registers nothing.
  public static void injectDownloadCompleteReceiver(AppActivity instance,
      ClipDownloadCompleteReceiver downloadCompleteReceiver) {
    instance.downloadCompleteReceiver = downloadCompleteReceiver;
  }

  // Sets videoClipDownloader, injected right after the receiver above.
  public static void injectVideoClipDownloader(AppActivity instance,
      VideoClipDownloader videoClipDownloader) {
    instance.videoClipDownloader = videoClipDownloader;
  }

  // Sets featuresPreferencesStore; injectMembers fills it just before featureToggle.
  public static void injectFeaturesPreferencesStore(AppActivity instance,
      FeaturesPreferencesStore featuresPreferencesStore) {
    instance.featuresPreferencesStore = featuresPreferencesStore;
  }

  // Sets featureToggle, the twelfth value, taken from featureToggleProvider.
  public static void injectFeatureToggle(AppActivity instance, FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }

  // Sets appsFlyerManager, the last field injectMembers writes; if any earlier provider throws,
  // this field stays unset.
  public static void injectAppsFlyerManager(AppActivity instance,
      AppsFlyerManager appsFlyerManager) {
    instance.appsFlyerManager = appsFlyerManager;
  }
}
