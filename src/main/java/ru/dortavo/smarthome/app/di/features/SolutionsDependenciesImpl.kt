/*
 * Supplies the solutions feature with its router, analytics tracker and logs manager, and with a
 * way to open the PDF viewer owned by the PDF feature.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Inject
import javax.inject.Provider

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.pdf.api.PdfApi
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies

class SolutionsDependenciesImpl @Inject constructor(
    override val router: Router,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val logsManager: LogsManager,
    private val pdfApi: Provider<PdfApi>,
) : SolutionsDependencies {

    /**
     * pdfScreen resolves the PDF API through its provider on each call and returns that API's
     * viewer screen for the given url, passed on without checks.
     */
    override val externalScreens: SolutionsDependencies.ExternalScreens =
        object : SolutionsDependencies.ExternalScreens {
            override fun pdfScreen(url: String): AppScreen = pdfApi.get().pdfViewer(url)
        }
}
