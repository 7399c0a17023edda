/*
 * Builds PermissionManager instances for Dagger. get() takes a Context from the provider on each
 * call and passes it to the constructor, so each get() returns a new manager. create wraps a
 * provider, and newInstance builds a manager straight from a given Context.
 */
package ru.dortavo.smarthome.core.ui.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<Context> contextProvider;

  public PermissionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionManager_Factory create(Provider<Context> contextProvider) {
    return new PermissionManager_Factory(contextProvider);
  }

  public static PermissionManager newInstance(Context context) {
    return new PermissionManager(context);
  }
}
