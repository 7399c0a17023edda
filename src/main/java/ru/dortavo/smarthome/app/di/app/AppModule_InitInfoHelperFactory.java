/*
 * Produces the InitInfoProvider binding by taking an InitInfoHelper from its provider and passing
 * it to the module on each get. The module decides how the helper becomes the provider.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper;
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider;

/**
 * Supplies InitInfoProvider through AppModule.initInfoHelper; scoping is left to the component.
 */
public final class AppModule_InitInfoHelperFactory implements Factory<InitInfoProvider> {
  private final AppModule module;

  private final Provider<InitInfoHelper> helperProvider;

  public AppModule_InitInfoHelperFactory(AppModule module, Provider<InitInfoHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public InitInfoProvider get() {
    // The helper is fetched anew on every get; what comes back depends on how that provider is
    // scoped.
    return initInfoHelper(module, helperProvider.get());
  }

  public static AppModule_InitInfoHelperFactory create(AppModule module, Provider<InitInfoHelper> helperProvider) {
    return new AppModule_InitInfoHelperFactory(module, helperProvider);
  }

  /**
   * Usable directly with a helper already in hand; a null result from the module throws
   * NullPointerException.
   */
  public static InitInfoProvider initInfoHelper(AppModule instance, InitInfoHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.initInfoHelper(helper));
  }
}
