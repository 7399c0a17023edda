package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.CameraTracker;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder;
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter;

/**
 * Builds ArchiveEventsMapper from ten constructor dependencies. Every get() asks each provider
 * again and constructs a new mapper.
 */
public final class ArchiveEventsMapper_Factory implements Factory<ArchiveEventsMapper> {
  private final Provider<ArchiveEventsMultiSelector> multiSelectorProvider;

  /**
   * The single selector is a SelectedEventHolder, the same type ArchiveEventsHolderImpl and
   * FacesHolder receive. They see the same selection only if this provider returns one shared
   * object.
   */
  private final Provider<SelectedEventHolder> singleSelectorProvider;

  private final Provider<FacesHolder> facesHolderProvider;

  /**
   * This field supplies a ResourcesProvider. In newInstance the same name refers to the
   * ResourcesProvider itself, not to this Provider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<TimeZoneLocationFormatter> timezoneFormatterProvider;

  private final Provider<CameraTracker> cameraTrackerProvider;

  /**
   * FacesHolder_Factory also takes an OnFaceClickListener provider. The mapper and its FacesHolder
   * share a listener only if both providers return the same object.
   */
  private final Provider<OnFaceClickListener> onFaceClickListenerProvider;

  private final Provider<FacesContainerStateHolder> facesContainerStateHolderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ArchiveEventsMapper_Factory(Provider<ArchiveEventsMultiSelector> multiSelectorProvider,
      Provider<SelectedEventHolder> singleSelectorProvider,
      Provider<FacesHolder> facesHolderProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<TimeZoneLocationFormatter> timezoneFormatterProvider,
      Provider<CameraTracker> cameraTrackerProvider,
      Provider<OnFaceClickListener> onFaceClickListenerProvider,
      Provider<FacesContainerStateHolder> facesContainerStateHolderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.multiSelectorProvider = multiSelectorProvider;
    this.singleSelectorProvider = singleSelectorProvider;
    this.facesHolderProvider = facesHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.timezoneFormatterProvider = timezoneFormatterProvider;
    this.cameraTrackerProvider = cameraTrackerProvider;
    this.onFaceClickListenerProvider = onFaceClickListenerProvider;
    this.facesContainerStateHolderProvider = facesContainerStateHolderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ArchiveEventsMapper get() {
    // Arguments follow the constructor order. All ten types differ, so a swap fails to compile
    // rather than miswiring silently.
    return newInstance(multiSelectorProvider.get(), singleSelectorProvider.get(), facesHolderProvider.get(), resourcesProvider.get(), timezoneFormatterProvider.get(), cameraTrackerProvider.get(), onFaceClickListenerProvider.get(), facesContainerStateHolderProvider.get(), featureToggleProvider.get(), imageLoaderProvider.get());
  }

  public static ArchiveEventsMapper_Factory create(
      Provider<ArchiveEventsMultiSelector> multiSelectorProvider,
      Provider<SelectedEventHolder> singleSelectorProvider,
      Provider<FacesHolder> facesHolderProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<TimeZoneLocationFormatter> timezoneFormatterProvider,
      Provider<CameraTracker> cameraTrackerProvider,
      Provider<OnFaceClickListener> onFaceClickListenerProvider,
      Provider<FacesContainerStateHolder> facesContainerStateHolderProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ArchiveEventsMapper_Factory(multiSelectorProvider, singleSelectorProvider, facesHolderProvider, resourcesProvider, timezoneFormatterProvider, cameraTrackerProvider, onFaceClickListenerProvider, facesContainerStateHolderProvider, featureToggleProvider, imageLoaderProvider);
  }

  /**
   * Constructs the mapper directly for callers that already hold all ten dependencies. No provider
   * is consulted.
   */
  public static ArchiveEventsMapper newInstance(ArchiveEventsMultiSelector multiSelector,
      SelectedEventHolder singleSelector, FacesHolder facesHolder,
      ResourcesProvider resourcesProvider, TimeZoneLocationFormatter timezoneFormatter,
      CameraTracker cameraTracker, OnFaceClickListener onFaceClickListener,
      FacesContainerStateHolder facesContainerStateHolder, FeatureToggle featureToggle,
      ImageLoader imageLoader) {
    return new ArchiveEventsMapper(multiSelector, singleSelector, facesHolder, resourcesProvider, timezoneFormatter, cameraTracker, onFaceClickListener, facesContainerStateHolder, featureToggle, imageLoader);
  }
}
