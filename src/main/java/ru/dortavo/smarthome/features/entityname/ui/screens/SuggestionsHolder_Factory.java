/*
 * Supplies SuggestionsHolder objects to Dagger by taking a SuggestionsRepository from its provider
 * and handing it to the holder's constructor.
 */
package ru.dortavo.smarthome.features.entityname.ui.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository;

public final class SuggestionsHolder_Factory implements Factory<SuggestionsHolder> {
  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  public SuggestionsHolder_Factory(
      Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
  }

  @Override
  public SuggestionsHolder get() {
    // The repository is requested on every call, and newInstance() always creates a fresh holder,
    // so this class never shares one holder between calls.
    return newInstance(suggestionsRepositoryProvider.get());
  }

  public static SuggestionsHolder_Factory create(
      Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    return new SuggestionsHolder_Factory(suggestionsRepositoryProvider);
  }

  public static SuggestionsHolder newInstance(SuggestionsRepository suggestionsRepository) {
    return new SuggestionsHolder(suggestionsRepository);
  }
}
