/*
 * Supplies the update-app feature with its dependencies, exposing injected objects directly. It
 * builds its screens and the user agreement use case from other features' APIs on demand through
 * Provider.get().
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.home.HomeApi
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.dortavo.smarthome.features.update.UpdateAppDependencies
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * solutionsApi and homeApi are plain constructor parameters because only the externalScreens
 * object uses them, capturing them in its closure. authApi must be a property because
 * userAgreementUseCase reads it.
 */
class UpdateAppDependenciesImpl @Inject constructor(
    override val context: Context,
    override val router: Router,
    override val logsManager: LogsManager,
    override val resourcesProvider: ResourcesProvider,
    override val appConfigRest: AppConfigRest,
    override val appConfig: AppConfig,
    private val authApi: Provider<AuthApi>,
    solutionsApi: Provider<SolutionsApi>,
    homeApi: Provider<HomeApi>,
) : UpdateAppDependencies {

    /**
     * Each method resolves its Provider only when invoked, so the solutions or home feature is not
     * touched until the update flow navigates there.
     */
    override val externalScreens = object : UpdateAppDependencies.ExternalScreens {
        // Named arguments set only url and isNeedAcceptButton. solutions also takes isNeedZoom, as
        // the SOS wiring shows, and that parameter keeps its default value here.
        override fun solutionsFragment(url: String, isNeedAcceptButton: Boolean): SupportAppScreen =
            solutionsApi.get().solutions(
                url = url,
                isNeedAcceptButton = isNeedAcceptButton
            )

        override fun home() = homeApi.get().startScreen
    }

    /**
     * Each access calls authApi.get() and reads the use case again; this object stores no
     * reference to it.
     */
    override val userAgreementUseCase get() = authApi.get().userAgreementUseCase
}
