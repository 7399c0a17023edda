/*
 * Lists the services the polls feature takes from the host app: context, navigation, config,
 * feature toggles, feature preferences and logging. An implementation is passed to the Dagger
 * component builder in PollsApiHolder.create.
 */
package ru.dortavo.smarthome.features.polls

import android.content.Context

import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router

interface PollsDependencies {

    val context: Context

    val router: Router

    val appConfig: AppConfig

    val initInfoProvider: InitInfoProvider

    val featurePreferences: FeaturesPreferencesStore

    val logsManager: LogsManager

    val featureToggle: FeatureToggle
}
