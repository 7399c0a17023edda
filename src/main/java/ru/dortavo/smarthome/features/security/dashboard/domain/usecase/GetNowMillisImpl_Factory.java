/*
 * Supplies GetNowMillisImpl, which has no dependencies, so create returns one shared factory held
 * lazily in InstanceHolder. get still builds a new GetNowMillisImpl on each call.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase;

import dagger.internal.Factory;

public final class GetNowMillisImpl_Factory implements Factory<GetNowMillisImpl> {
  @Override
  public GetNowMillisImpl get() {
    return newInstance();
  }

  public static GetNowMillisImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNowMillisImpl newInstance() {
    return new GetNowMillisImpl();
  }

  private static final class InstanceHolder {
    private static final GetNowMillisImpl_Factory INSTANCE = new GetNowMillisImpl_Factory();
  }
}
