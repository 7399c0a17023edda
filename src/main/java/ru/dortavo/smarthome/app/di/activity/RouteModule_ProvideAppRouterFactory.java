/*
 * Returns the Router from RouteModule.provideAppRouter on every get, with no caching.
 */
package ru.dortavo.smarthome.app.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RouteModule_ProvideAppRouterFactory implements Factory<Router> {
  private final RouteModule module;

  public RouteModule_ProvideAppRouterFactory(RouteModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideAppRouter(module);
  }

  public static RouteModule_ProvideAppRouterFactory create(RouteModule module) {
    return new RouteModule_ProvideAppRouterFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so get never
   * yields a null Router.
   */
  public static Router provideAppRouter(RouteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRouter());
  }
}
