/*
 * Lists what the solutions feature needs from its host: routing, analytics, logging, and a way to
 * get a PDF screen for a url from outside the feature.
 */
package ru.dortavo.smarthome.features.solutions

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router

interface SolutionsDependencies {
    val router: Router
    val analyticsEventTracker: AnalyticsEventTracker
    val externalScreens: ExternalScreens
    val logsManager: LogsManager

    interface ExternalScreens {
        fun pdfScreen(url: String): AppScreen
    }
}
