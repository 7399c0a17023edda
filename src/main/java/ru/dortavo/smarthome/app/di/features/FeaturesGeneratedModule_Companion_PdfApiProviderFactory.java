/*
 * Exposes the ApiProvider of PdfApi from FeaturesGeneratedModule.Companion.pdfApiProvider() as a
 * Factory, so it can be fetched on demand. A null result throws NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.pdf.api.PdfApi;

public final class FeaturesGeneratedModule_Companion_PdfApiProviderFactory implements Factory<ApiProvider<PdfApi>> {
  @Override
  public ApiProvider<PdfApi> get() {
    // Forwards to the static method, which holds the null check.
    return pdfApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_PdfApiProviderFactory create() {
    // The factory is stateless, so the same instance is always returned.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<PdfApi> pdfApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.pdfApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_PdfApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_PdfApiProviderFactory();
  }
}
