/*
 * Decides whether the installed app must be updated by comparing its version name, part by part,
 * with the app version from the remote agreement config.
 */
package ru.dortavo.smarthome.features.update.domain

import android.content.Context

import javax.inject.Inject

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.utils.android.getVersionName

internal class IsAppUpdateVersionRequiredUseCaseImpl @Inject constructor(
    private val context: Context,
    private val appConfigRest: AppConfigRest,
    private val appConfig: AppConfig
) : IsAppUpdateVersionRequiredUseCase {

    override suspend operator fun invoke(): Boolean {
        val appVersion = parseVersion(context.getVersionName().orEmpty())
        val versionConfig = parseVersion(
            appConfigRest.agreementConfig(appConfig.remoteConfigVersion).data?.appVersion.orEmpty()
        )

        // Walks only the config's parts, so extra app parts are ignored; e.g. app 1.2 against
        // config 1.2.1 gives [1,2] vs [1,2,1], index 2 compares 0 < 1 and returns true, while
        // equal versions or an empty config return false.
        versionConfig.forEachIndexed { index, _ ->
            // A missing app version part counts as 0
            val appPart = appVersion.getOrElse(index) { 0 }
            when {
                appPart < versionConfig[index] -> return true
                appPart > versionConfig[index] -> return false
            }
        }
        return false
    }

    /**
     * Parts that are not integers are dropped, so a missing version name becomes an empty list.
     */
    private fun parseVersion(version: String): List<Int> {
        return version.split(".").mapNotNull {
            it.toIntOrNull()
        }
    }
}
