/*
 * Returns AppModule.provideBuildVersionSdk's value, boxed as an Integer, on every get.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;

/**
 * Supplies the Int from AppModule.provideBuildVersionSdk; scoping is left to the component.
 */
public final class AppModule_ProvideBuildVersionSdkFactory implements Factory<Integer> {
  private final AppModule module;

  public AppModule_ProvideBuildVersionSdkFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideBuildVersionSdk(module);
  }

  public static AppModule_ProvideBuildVersionSdkFactory create(AppModule module) {
    return new AppModule_ProvideBuildVersionSdkFactory(module);
  }

  /**
   * The module returns a primitive int, so no null check is needed here.
   */
  public static int provideBuildVersionSdk(AppModule instance) {
    return instance.provideBuildVersionSdk();
  }
}
