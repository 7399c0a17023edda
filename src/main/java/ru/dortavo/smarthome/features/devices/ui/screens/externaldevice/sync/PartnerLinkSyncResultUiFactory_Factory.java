/*
 * Supplies PartnerLinkSyncResultUiFactory, which takes no dependencies. create always returns one
 * shared factory object, but its get builds a new PartnerLinkSyncResultUiFactory on every call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync;

import dagger.internal.Factory;

public final class PartnerLinkSyncResultUiFactory_Factory implements Factory<PartnerLinkSyncResultUiFactory> {
  @Override
  public PartnerLinkSyncResultUiFactory get() {
    return newInstance();
  }

  public static PartnerLinkSyncResultUiFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnerLinkSyncResultUiFactory newInstance() {
    return new PartnerLinkSyncResultUiFactory();
  }

  /**
   * The JVM initializes this holder class once, on first access from create, so the shared factory
   * is built only when first requested.
   */
  private static final class InstanceHolder {
    private static final PartnerLinkSyncResultUiFactory_Factory INSTANCE = new PartnerLinkSyncResultUiFactory_Factory();
  }
}
