/*
 * Declares what the update feature offers other features: a checker for outdated-app errors, the
 * version-check use case, and navigation screens for the update and agreement flows.
 */
package ru.dortavo.smarthome.features.update

import ru.dortavo.smarthome.features.update.domain.IsAppUpdateVersionRequiredUseCase
import ru.dortavo.smarthome.features.update.domain.UpdateErrorChecker
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface UpdateAppApi {
    val updateErrorChecker: UpdateErrorChecker

    fun isAppUpdateVersionRequiredUseCase(): IsAppUpdateVersionRequiredUseCase

    fun updateAppScreen(description: String?, url: String?): SupportAppScreen

    fun updateAgreementScreen(isAutotestLaunch: Boolean = false): SupportAppScreen
}
