/*
 * Builds SelectedEventHolder from one ArchiveRepository provider: each get() takes a repository
 * from it and passes it to newInstance, which calls the constructor. create only wraps the
 * provider in a new factory.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository;

public final class SelectedEventHolder_Factory implements Factory<SelectedEventHolder> {
  private final Provider<ArchiveRepository> archiveRepositoryProvider;

  public SelectedEventHolder_Factory(Provider<ArchiveRepository> archiveRepositoryProvider) {
    this.archiveRepositoryProvider = archiveRepositoryProvider;
  }

  @Override
  public SelectedEventHolder get() {
    // The provider is asked again on every call, so whether holders share one repository depends
    // on how ArchiveRepository is bound.
    return newInstance(archiveRepositoryProvider.get());
  }

  public static SelectedEventHolder_Factory create(
      Provider<ArchiveRepository> archiveRepositoryProvider) {
    return new SelectedEventHolder_Factory(archiveRepositoryProvider);
  }

  public static SelectedEventHolder newInstance(ArchiveRepository archiveRepository) {
    return new SelectedEventHolder(archiveRepository);
  }
}
