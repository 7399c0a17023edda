/*
 * Provides an injectable PdfDependencies that takes and exposes no dependencies.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Inject

import ru.dortavo.smarthome.features.pdf.PdfDependencies

class PdfDependenciesImpl @Inject constructor(
) : PdfDependencies
