/*
 * Builds ThemeHolderImpl around a ThemeChanger. The provider passed to the constructor is stored,
 * and each get() asks it for a ThemeChanger and wraps that through newInstance.
 */
package ru.dortavo.smarthome.core.ui.theme;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeHolderImpl_Factory implements Factory<ThemeHolderImpl> {
  private final Provider<ThemeChanger> themeChangerImplProvider;

  public ThemeHolderImpl_Factory(Provider<ThemeChanger> themeChangerImplProvider) {
    this.themeChangerImplProvider = themeChangerImplProvider;
  }

  @Override
  public ThemeHolderImpl get() {
    // The dependency is resolved when a holder is requested, not when the factory is built.
    return newInstance(themeChangerImplProvider.get());
  }

  public static ThemeHolderImpl_Factory create(
      Provider<ThemeChanger> themeChangerImplProvider) {
    return new ThemeHolderImpl_Factory(themeChangerImplProvider);
  }

  /**
   * Static entry that bypasses providers, for callers that already hold a ThemeChanger and want
   * the same construction path.
   */
  public static ThemeHolderImpl newInstance(ThemeChanger themeChangerImpl) {
    return new ThemeHolderImpl(themeChangerImpl);
  }
}
