/*
 * Returns the AppsFlyerLib that AppModule.provideAppsFlyer gives on each get, with no module
 * dependencies besides the module itself.
 */
package ru.dortavo.smarthome.app.di.app;

import com.appsflyer.AppsFlyerLib;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppsFlyerLib through AppModule.provideAppsFlyer; scoping is left to the component.
 */
public final class AppModule_ProvideAppsFlyerFactory implements Factory<AppsFlyerLib> {
  private final AppModule module;

  public AppModule_ProvideAppsFlyerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyer(module);
  }

  public static AppModule_ProvideAppsFlyerFactory create(AppModule module) {
    return new AppModule_ProvideAppsFlyerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static AppsFlyerLib provideAppsFlyer(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyer());
  }
}
