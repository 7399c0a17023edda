package ru.dortavo.smarthome.features.sos.domain

import ru.landedex.sossdk.server.SosSdkSettings

/**
 * Both settings are mutable properties, so implementations must support writes as well as reads.
 */
interface SosSdkSettingsRepository {
    var mode: SosSdkSettings.Mode

    var isSslEnabled: Boolean
}
