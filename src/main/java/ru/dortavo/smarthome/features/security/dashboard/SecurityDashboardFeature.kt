/*
 * Wraps the security dashboard component for an outer Dagger graph. Its @Inject constructor
 * receives the six host objects, builds the component right away and copies out the five objects
 * callers use. The component itself stays private, so other code reaches the dashboard only
 * through these properties.
 */
package ru.dortavo.smarthome.features.security.dashboard

import android.content.Context

import javax.inject.Inject

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

@PerFeature
class SecurityDashboardFeature @Inject constructor(
    context: Context,
    getSensorState: GetSensorState,
    getGuardState: GetGuardState,
    locationsRepository: LocationsRepository,
    retrofit: Retrofit,
    featuresPreferencesStore: FeaturesPreferencesStore,
) {
    /**
     * Kotlin runs property initializers in declaration order, so this component must stay above
     * the properties below that read from it.
     */
    private val component = DaggerSecurityDashboardComponent
        .builder()
        .context(context)
        .getSensorState(getSensorState)
        .getGuardState(getGuardState)
        .locationsRepository(locationsRepository)
        .retrofit(retrofit)
        .featuresPreferencesStore(featuresPreferencesStore)
        .build()

    /**
     * Each value is read once and stored, so every caller of this instance sees the same objects
     * even where the component's binding is unscoped.
     */
    val getSecurityLog: GetSecurityLog = component.getSecurityLog
    val getLastAcknowledgedRecordMillis: GetLastAcknowledgedRecordMillis =
        component.getLastAcknowledgedRecordMillis
    val setLastAcknowledgedRecordMillis: SetLastAcknowledgedRecordMillis =
        component.setLastAcknowledgedRecordMillis
    val getNowMillis: GetNowMillis = component.getNowMillis

    val dispatchers: Dispatchers = component.dispatchers
}
