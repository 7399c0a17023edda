/*
 * Supplies ManualCheckRequestsRepository instances through the Dagger Factory interface. The
 * repository takes no dependencies, so one shared factory object serves every caller, while each
 * get call builds a fresh repository.
 */
package ru.dortavo.smarthome.features.security.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class ManualCheckRequestsRepository_Factory implements Factory<ManualCheckRequestsRepository> {
  @Override
  public ManualCheckRequestsRepository get() {
    return newInstance();
  }

  public static ManualCheckRequestsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManualCheckRequestsRepository newInstance() {
    return new ManualCheckRequestsRepository();
  }

  // The holder class is loaded on first use, so the shared factory is created only when create is
  // first called.
  private static final class InstanceHolder {
    private static final ManualCheckRequestsRepository_Factory INSTANCE = new ManualCheckRequestsRepository_Factory();
  }
}
