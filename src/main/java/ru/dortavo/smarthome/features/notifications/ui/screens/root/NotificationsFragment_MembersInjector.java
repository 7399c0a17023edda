/*
 * Fills three fields of an existing NotificationsFragment. The ViewModel factory typed for
 * NotificationsViewModel and the LogsManager go through BaseFragment_MembersInjector. The
 * AnalyticsEventTracker is assigned directly to the fragment's own field. The fragment gets none
 * of these values through a constructor, so they stay unset until injectMembers has run.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  /**
   * The fragment receives a ProviderViewModelFactory, not a NotificationsViewModel instance.
   */
  private final Provider<ProviderViewModelFactory<NotificationsViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  public NotificationsFragment_MembersInjector(
      Provider<ProviderViewModelFactory<NotificationsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<ProviderViewModelFactory<NotificationsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider) {
    return new NotificationsFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, analyticsEventTrackerProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The tracker is a field of NotificationsFragment itself rather than of its base class, so it
    // is set here instead of through BaseFragment_MembersInjector.
    injectAnalyticsEventTracker(instance, analyticsEventTrackerProvider.get());
  }

  public static void injectAnalyticsEventTracker(NotificationsFragment instance,
      AnalyticsEventTracker analyticsEventTracker) {
    // This is a direct field write, so analyticsEventTracker must be visible from this package for
    // the assignment to compile.
    instance.analyticsEventTracker = analyticsEventTracker;
  }
}
