/*
 * Supplies BannersCarouselApi on each get() by calling
 * FeaturesGeneratedModule.Companion.bannersCarouselApi(), then rejecting a null result with a
 * NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselApi;

public final class FeaturesGeneratedModule_Companion_BannersCarouselApiFactory implements Factory<BannersCarouselApi> {
  @Override
  public BannersCarouselApi get() {
    return bannersCarouselApi();
  }

  public static FeaturesGeneratedModule_Companion_BannersCarouselApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannersCarouselApi bannersCarouselApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.bannersCarouselApi());
  }

  /**
   * create() always returns this one instance. Sharing it works because the factory has no fields,
   * and the nested holder delays creation until first use.
   */
  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_BannersCarouselApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_BannersCarouselApiFactory();
  }
}
