/*
 * Exposes the Dispatchers from the Tools module object through a stateless singleton factory.
 */
package ru.dortavo.smarthome.features.security.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers;

public final class SecurityDashboardComponent_Tools_DispatchersFactory implements Factory<Dispatchers> {
  @Override
  public Dispatchers get() {
    return dispatchers();
  }

  public static SecurityDashboardComponent_Tools_DispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Dispatchers dispatchers() {
    // Calls the module on every request and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(SecurityDashboardComponent.Tools.INSTANCE.dispatchers());
  }

  /**
   * The holder class is loaded only on the first create(), which then builds the single factory.
   */
  private static final class InstanceHolder {
    private static final SecurityDashboardComponent_Tools_DispatchersFactory INSTANCE = new SecurityDashboardComponent_Tools_DispatchersFactory();
  }
}
