/*
 * Supplies InitInfoHelper instances to Dagger. The helper takes no dependencies, so one shared
 * factory serves every caller.
 */
package ru.dortavo.smarthome.core.infra.info;

import dagger.internal.Factory;

public final class InitInfoHelper_Factory implements Factory<InitInfoHelper> {
  @Override
  public InitInfoHelper get() {
    return newInstance();
  }

  public static InitInfoHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitInfoHelper newInstance() {
    return new InitInfoHelper();
  }

  /**
   * Class initialization builds INSTANCE lazily, on the first create() call, and only once.
   */
  private static final class InstanceHolder {
    private static final InitInfoHelper_Factory INSTANCE = new InitInfoHelper_Factory();
  }
}
