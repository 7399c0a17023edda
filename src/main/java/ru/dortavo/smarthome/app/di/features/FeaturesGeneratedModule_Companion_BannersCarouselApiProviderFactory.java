/*
 * Supplies ApiProvider<BannersCarouselApi> from FeaturesGeneratedModule.Companion. get() and the
 * static bannersCarouselApiProvider() take the same path, so both apply the same null check.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselApi;
import ru.dortavo.smarthome.features.contract.ApiProvider;

public final class FeaturesGeneratedModule_Companion_BannersCarouselApiProviderFactory implements Factory<ApiProvider<BannersCarouselApi>> {
  @Override
  public ApiProvider<BannersCarouselApi> get() {
    return bannersCarouselApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_BannersCarouselApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<BannersCarouselApi> bannersCarouselApiProvider() {
    // If the module method returns null, a NullPointerException is thrown here rather than handing
    // null to whoever asked for the provider.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.bannersCarouselApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * Lazily created shared instance. It is safe to reuse because the factory keeps no state
     * between get() calls.
     */
    private static final FeaturesGeneratedModule_Companion_BannersCarouselApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_BannersCarouselApiProviderFactory();
  }
}
