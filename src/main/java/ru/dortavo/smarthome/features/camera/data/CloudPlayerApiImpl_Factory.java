/*
 * Dagger factory for CloudPlayerApiImpl, which needs no dependencies: get() and newInstance reduce
 * to a plain constructor call, and create only wraps the no-argument factory.
 */
package ru.dortavo.smarthome.features.camera.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * CloudPlayerApiImpl takes no arguments; a new one on every get().
 */
public final class CloudPlayerApiImpl_Factory implements Factory<CloudPlayerApiImpl> {
  public CloudPlayerApiImpl_Factory() {
  }

  @Override
  public CloudPlayerApiImpl get() {
    return newInstance();
  }

  public static CloudPlayerApiImpl_Factory create() {
    return new CloudPlayerApiImpl_Factory();
  }

  public static CloudPlayerApiImpl newInstance() {
    return new CloudPlayerApiImpl();
  }
}
