/*
 * Supplies BannerCarouselAnalyticsEventMapper instances, which take no dependencies; create
 * returns one shared factory, while every get() builds a new mapper.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui;

import dagger.internal.Factory;

public final class BannerCarouselAnalyticsEventMapper_Factory implements Factory<BannerCarouselAnalyticsEventMapper> {
  @Override
  public BannerCarouselAnalyticsEventMapper get() {
    return newInstance();
  }

  public static BannerCarouselAnalyticsEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerCarouselAnalyticsEventMapper newInstance() {
    return new BannerCarouselAnalyticsEventMapper();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE, relying
   * on JVM class initialization, which runs once.
   */
  private static final class InstanceHolder {
    private static final BannerCarouselAnalyticsEventMapper_Factory INSTANCE = new BannerCarouselAnalyticsEventMapper_Factory();
  }
}
