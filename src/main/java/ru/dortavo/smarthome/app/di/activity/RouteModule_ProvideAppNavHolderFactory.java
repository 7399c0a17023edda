/*
 * Returns the NavigatorHolder from RouteModule.provideAppNavHolder on every get, with no caching.
 */
package ru.dortavo.smarthome.app.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class RouteModule_ProvideAppNavHolderFactory implements Factory<NavigatorHolder> {
  private final RouteModule module;

  public RouteModule_ProvideAppNavHolderFactory(RouteModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return provideAppNavHolder(module);
  }

  public static RouteModule_ProvideAppNavHolderFactory create(RouteModule module) {
    return new RouteModule_ProvideAppNavHolderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so get
   * never hands out null.
   */
  public static NavigatorHolder provideAppNavHolder(RouteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppNavHolder());
  }
}
