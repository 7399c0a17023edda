/*
 * Implements PdfApi as a per-feature Dagger component whose only component dependency is
 * PdfDependencies.
 */
package ru.dortavo.smarthome.features.pdf.di

import dagger.Component

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.pdf.PdfDependencies
import ru.dortavo.smarthome.features.pdf.api.PdfApi
import ru.dortavo.smarthome.features.pdf.ui.PdfScreens

@PerFeature
@Component(dependencies = [PdfDependencies::class])
internal abstract class PdfComponent : PdfApi {
    /**
     * Overrides cannot redeclare defaults, so the defaults declared in PdfApi apply, and every
     * value is passed unchanged into a PdfViewer screen.
     */
    override fun pdfViewer(url: String, title: String?, tryThirdPartyApps: Boolean): AppScreen {
        return PdfScreens.PdfViewer(url, title, tryThirdPartyApps)
    }
}
