/*
 * Creates PdfComponent instances through a builder that requires a PdfDependencies object before
 * build.
 */
package ru.dortavo.smarthome.features.pdf.di;

import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.pdf.PdfDependencies;

public final class DaggerPdfComponent {
  private DaggerPdfComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PdfDependencies pdfDependencies;

    private Builder() {
    }

    public Builder pdfDependencies(PdfDependencies pdfDependencies) {
      // Passing null fails here at once with a NullPointerException, rather than later in build.
      this.pdfDependencies = Preconditions.checkNotNull(pdfDependencies);
      return this;
    }

    public PdfComponent build() {
      // Throws IllegalStateException if pdfDependencies was never set, so build cannot succeed
      // before the setter has been called.
      Preconditions.checkBuilderRequirement(pdfDependencies, PdfDependencies.class);
      return new PdfComponentImpl(pdfDependencies);
    }
  }

  private static final class PdfComponentImpl extends PdfComponent {
    private final PdfComponentImpl pdfComponentImpl = this;

    private PdfComponentImpl(PdfDependencies pdfDependenciesParam) {

    }
  }
}
