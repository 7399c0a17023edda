/*
 * Builds the PDF feature's public API by feeding PdfDependencies into the generated Dagger
 * component, following the shared ApiHolder contract.
 */
package ru.dortavo.smarthome.features.pdf

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.pdf.api.PdfApi
import ru.dortavo.smarthome.features.pdf.di.DaggerPdfComponent

object PdfComponentHolder : ApiHolder<PdfApi, PdfDependencies>() {
    /**
     * Being lateinit, it must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<PdfDependencies>

    override fun create(dependencies: PdfDependencies): PdfApi {
        return DaggerPdfComponent.builder()
            .pdfDependencies(dependencies)
            .build()
    }
}
