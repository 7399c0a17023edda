/*
 * Supplies ArchiveRecordHolder, which needs a ZentarixRepository and a SelectedDateHolder. Each
 * get() takes one value from each provider, repository first, and passes both to newInstance,
 * which calls the constructor in that same order. create only wraps the two providers in a new
 * factory.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository;

public final class ArchiveRecordHolder_Factory implements Factory<ArchiveRecordHolder> {
  private final Provider<ZentarixRepository> zentarixRepositoryProvider;

  private final Provider<SelectedDateHolder> selectedDateHolderProvider;

  public ArchiveRecordHolder_Factory(Provider<ZentarixRepository> zentarixRepositoryProvider,
      Provider<SelectedDateHolder> selectedDateHolderProvider) {
    this.zentarixRepositoryProvider = zentarixRepositoryProvider;
    this.selectedDateHolderProvider = selectedDateHolderProvider;
  }

  @Override
  public ArchiveRecordHolder get() {
    // Both providers are asked on every call, so whether several record holders share one
    // SelectedDateHolder depends on the binding behind selectedDateHolderProvider, not on this
    // factory.
    return newInstance(zentarixRepositoryProvider.get(), selectedDateHolderProvider.get());
  }

  public static ArchiveRecordHolder_Factory create(
      Provider<ZentarixRepository> zentarixRepositoryProvider,
      Provider<SelectedDateHolder> selectedDateHolderProvider) {
    return new ArchiveRecordHolder_Factory(zentarixRepositoryProvider, selectedDateHolderProvider);
  }

  public static ArchiveRecordHolder newInstance(ZentarixRepository zentarixRepository,
      SelectedDateHolder selectedDateHolder) {
    return new ArchiveRecordHolder(zentarixRepository, selectedDateHolder);
  }
}
