/*
 * Builds ProviderViewModelFactory instances for Dagger, passing along the view-model Provider
 * itself instead of a resolved view model.
 */
package ru.dortavo.smarthome.core.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderViewModelFactory_Factory<VM extends ViewModel> implements Factory<ProviderViewModelFactory<VM>> {
  private final Provider<VM> viewModelProvider;

  public ProviderViewModelFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ProviderViewModelFactory<VM> get() {
    // viewModelProvider.get() is not called here, so no view model is created when the factory is
    // built. Each get() returns a new ProviderViewModelFactory that wraps the same provider.
    return newInstance(viewModelProvider);
  }

  public static <VM extends ViewModel> ProviderViewModelFactory_Factory<VM> create(
      Provider<VM> viewModelProvider) {
    return new ProviderViewModelFactory_Factory<>(viewModelProvider);
  }

  public static <VM extends ViewModel> ProviderViewModelFactory<VM> newInstance(
      Provider<VM> viewModelProvider) {
    return new ProviderViewModelFactory<>(viewModelProvider);
  }
}
