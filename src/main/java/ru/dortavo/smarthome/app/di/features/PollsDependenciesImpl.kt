/*
 * Gives the polls feature its dependencies by exposing seven injected objects unchanged as
 * PollsDependencies properties.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.polls.PollsDependencies

/**
 * No Providers are used here, so every dependency is supplied when this class is injected. Nothing
 * is derived or cached beyond the constructor values.
 */
class PollsDependenciesImpl @Inject constructor(
    override val context: Context,
    override val logsManager: LogsManager,
    override val router: Router,
    override val initInfoProvider: InitInfoProvider,
    override val featurePreferences: FeaturesPreferencesStore,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
) : PollsDependencies
