/*
 * Keeps the SOS SDK's global mode and SSL flag in two properties and passes each assignment on to
 * SosSdkSettings.
 */
package ru.dortavo.smarthome.features.sos.data

import ru.landedex.sossdk.server.SosSdkSettings
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository
import javax.inject.Inject

class SosSdkSettingsRepositoryImpl @Inject constructor() : SosSdkSettingsRepository {
    override var mode: SosSdkSettings.Mode? = null
        set(value) {
            field = value
            // A null mode is stored only here, so the SDK keeps its previous mode.
            if (value != null) {
                SosSdkSettings.mode = value
            }
        }

    /**
     * Read from the SDK once, at construction. Later reads return this copy, not the SDK's current
     * value.
     */
    override var isSslEnabled: Boolean = SosSdkSettings.sslEnabled
        @Synchronized get
        @Synchronized set(value) {
            field = value
            if (SosSdkSettings.sslEnabled != value) SosSdkSettings.sslEnabled = value
        }
}
