/*
 * Makes ExternalAppLinkNavigator objects for Dagger from an Android Context provider. get resolves
 * the context on each call and passes it through newInstance to the constructor, and create wraps
 * the provider.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAppLinkNavigator_Factory implements Factory<ExternalAppLinkNavigator> {
  private final Provider<Context> contextProvider;

  public ExternalAppLinkNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalAppLinkNavigator get() {
    return newInstance(contextProvider.get());
  }

  public static ExternalAppLinkNavigator_Factory create(Provider<Context> contextProvider) {
    return new ExternalAppLinkNavigator_Factory(contextProvider);
  }

  /**
   * Accepts whatever Context the caller passes. The binding behind the provider decides which one
   * get uses.
   */
  public static ExternalAppLinkNavigator newInstance(Context context) {
    return new ExternalAppLinkNavigator(context);
  }
}
