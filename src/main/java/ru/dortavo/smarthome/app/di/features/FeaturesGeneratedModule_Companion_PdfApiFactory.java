/*
 * Supplies the PdfApi from FeaturesGeneratedModule.Companion.pdfApi() and throws
 * NullPointerException if it returns null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.pdf.api.PdfApi;

public final class FeaturesGeneratedModule_Companion_PdfApiFactory implements Factory<PdfApi> {
  @Override
  public PdfApi get() {
    return pdfApi();
  }

  public static FeaturesGeneratedModule_Companion_PdfApiFactory create() {
    // Returns a single shared instance, built lazily by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static PdfApi pdfApi() {
    // Each call reaches the module again, so any reuse of the PdfApi is up to the module.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.pdfApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_PdfApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_PdfApiFactory();
  }
}
