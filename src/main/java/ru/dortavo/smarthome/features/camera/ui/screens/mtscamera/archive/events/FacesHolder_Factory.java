package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase;
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected.SelectedEventHolder;

/**
 * Builds FacesHolder from the face recognition availability use case, the selected event holder
 * and a face click listener. Each get() asks all three providers again and creates a new holder.
 */
public final class FacesHolder_Factory implements Factory<FacesHolder> {
  private final Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider;

  private final Provider<SelectedEventHolder> selectedEventHolderProvider;

  private final Provider<OnFaceClickListener> onFaceClickListenerProvider;

  public FacesHolder_Factory(
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider,
      Provider<SelectedEventHolder> selectedEventHolderProvider,
      Provider<OnFaceClickListener> onFaceClickListenerProvider) {
    this.isFaceRecognitionAvailableProvider = isFaceRecognitionAvailableProvider;
    this.selectedEventHolderProvider = selectedEventHolderProvider;
    this.onFaceClickListenerProvider = onFaceClickListenerProvider;
  }

  @Override
  public FacesHolder get() {
    return newInstance(isFaceRecognitionAvailableProvider.get(), selectedEventHolderProvider.get(), onFaceClickListenerProvider.get());
  }

  public static FacesHolder_Factory create(
      Provider<IsFaceRecognitionAvailableUseCase> isFaceRecognitionAvailableProvider,
      Provider<SelectedEventHolder> selectedEventHolderProvider,
      Provider<OnFaceClickListener> onFaceClickListenerProvider) {
    return new FacesHolder_Factory(isFaceRecognitionAvailableProvider, selectedEventHolderProvider, onFaceClickListenerProvider);
  }

  /**
   * Argument order mirrors the FacesHolder constructor. The three types differ, so a misordered
   * call does not compile.
   */
  public static FacesHolder newInstance(
      IsFaceRecognitionAvailableUseCase isFaceRecognitionAvailable,
      SelectedEventHolder selectedEventHolder, OnFaceClickListener onFaceClickListener) {
    return new FacesHolder(isFaceRecognitionAvailable, selectedEventHolder, onFaceClickListener);
  }
}
