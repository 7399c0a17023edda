/*
 * Lists what the update feature needs from the host app, passed to UpdateAppComponent as a
 * component dependency: context, logging, navigation, resources, app configuration and its REST
 * source, the user agreement use case and screens owned by other features.
 */
package ru.dortavo.smarthome.features.update

import android.content.Context

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.domain.UserAgreementUseCase
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface UpdateAppDependencies {
    val context: Context
    val logsManager: LogsManager

    val router: Router
    val resourcesProvider: ResourcesProvider

    val appConfig: AppConfig
    val appConfigRest: AppConfigRest
    val externalScreens: ExternalScreens
    val userAgreementUseCase: UserAgreementUseCase

    /**
     * Screens belonging to other features, so this feature can navigate to them without depending
     * on their code.
     */
    interface ExternalScreens {
        fun solutionsFragment(url: String, isNeedAcceptButton: Boolean): SupportAppScreen
        fun home(): SupportAppScreen
    }
}
