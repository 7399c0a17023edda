/*
 * Builds a ThemeHolder from the module's themeHolder method, feeding it a ThemeChanger taken from
 * the given provider. The provider is asked again on every get(), so whether the same ThemeChanger
 * comes back depends on that provider's own scoping.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.ui.theme.ThemeChanger;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;

/**
 * Supplies ThemeHolder through AppModule.themeHolder; scoping is left to the component.
 */
public final class AppModule_ThemeHolderFactory implements Factory<ThemeHolder> {
  private final AppModule module;

  private final Provider<ThemeChanger> themeChangerImplProvider;

  public AppModule_ThemeHolderFactory(AppModule module, Provider<ThemeChanger> themeChangerImplProvider) {
    this.module = module;
    this.themeChangerImplProvider = themeChangerImplProvider;
  }

  @Override
  public ThemeHolder get() {
    // The ThemeChanger is resolved here, at call time, not in the constructor, so building the
    // factory never forces its creation.
    return themeHolder(module, themeChangerImplProvider.get());
  }

  public static AppModule_ThemeHolderFactory create(AppModule module, Provider<ThemeChanger> themeChangerImplProvider) {
    return new AppModule_ThemeHolderFactory(module, themeChangerImplProvider);
  }

  public static ThemeHolder themeHolder(AppModule instance, ThemeChanger themeChangerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.themeHolder(themeChangerImpl));
  }
}
