/*
 * Declares a factory for an AppConfig and a FeatureToggle, which the default and development
 * factories implement.
 */
package ru.dortavo.smarthome.core.infra.config

import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle

interface AbstractConfigFactory {

    fun createAppConfig(): AppConfig

    fun createFeatureToggle(): FeatureToggle
}
