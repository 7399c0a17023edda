/*
 * Supplies NotificationsAnalyticsEventMapper objects, which need no dependencies. create returns
 * one shared factory every time, and each get() builds a new mapper.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.analytics;

import dagger.internal.Factory;

public final class NotificationsAnalyticsEventMapper_Factory implements Factory<NotificationsAnalyticsEventMapper> {
  @Override
  public NotificationsAnalyticsEventMapper get() {
    return newInstance();
  }

  public static NotificationsAnalyticsEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsAnalyticsEventMapper newInstance() {
    return new NotificationsAnalyticsEventMapper();
  }

  /**
   * The shared factory is created only when create() first touches this holder class. This relies
   * on the JVM's lazy, thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    private static final NotificationsAnalyticsEventMapper_Factory INSTANCE = new NotificationsAnalyticsEventMapper_Factory();
  }
}
