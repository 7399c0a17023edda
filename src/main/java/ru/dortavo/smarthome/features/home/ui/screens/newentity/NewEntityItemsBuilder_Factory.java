/*
 * Creates NewEntityItemsBuilder objects for Dagger from a feature toggle provider and a
 * NewEntityClickListener provider. get() resolves both on each call and passes them to
 * newInstance, which calls the builder constructor.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;

public final class NewEntityItemsBuilder_Factory implements Factory<NewEntityItemsBuilder> {
  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * When this provider is backed by NewEntityClickListener_Factory, each get() here also leads to
   * a new listener being built.
   */
  private final Provider<NewEntityClickListener> newEntityClickListenerProvider;

  public NewEntityItemsBuilder_Factory(Provider<FeatureToggle> featureToggleProvider,
      Provider<NewEntityClickListener> newEntityClickListenerProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.newEntityClickListenerProvider = newEntityClickListenerProvider;
  }

  @Override
  public NewEntityItemsBuilder get() {
    // The feature toggle is resolved before the click listener, matching the constructor's
    // argument order.
    return newInstance(featureToggleProvider.get(), newEntityClickListenerProvider.get());
  }

  public static NewEntityItemsBuilder_Factory create(Provider<FeatureToggle> featureToggleProvider,
      Provider<NewEntityClickListener> newEntityClickListenerProvider) {
    return new NewEntityItemsBuilder_Factory(featureToggleProvider, newEntityClickListenerProvider);
  }

  public static NewEntityItemsBuilder newInstance(FeatureToggle featureToggle,
      NewEntityClickListener newEntityClickListener) {
    return new NewEntityItemsBuilder(featureToggle, newEntityClickListener);
  }
}
