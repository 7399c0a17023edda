/*
 * Creates a ThemeChanger from a Context. The Context provider is kept from construction, and each
 * get() fetches a Context at that moment and builds a new ThemeChanger through newInstance.
 */
package ru.dortavo.smarthome.core.ui.theme;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeChanger_Factory implements Factory<ThemeChanger> {
  private final Provider<Context> contextProvider;

  public ThemeChanger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeChanger get() {
    // The Context is requested per get() call rather than at construction, so lookup waits until
    // an instance is needed.
    return newInstance(contextProvider.get());
  }

  public static ThemeChanger_Factory create(Provider<Context> contextProvider) {
    // Returns a new factory on every call, unlike the dependency-free factories here that share
    // one instance.
    return new ThemeChanger_Factory(contextProvider);
  }

  public static ThemeChanger newInstance(Context context) {
    return new ThemeChanger(context);
  }
}
