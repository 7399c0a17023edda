/*
 * Stores Zentarix credentials as JSON strings in the feature preferences and turns them back into
 * typed flows. Writes go through property delegates on the preferences store, and reads come from
 * the store's matching flows. Either way the data is parsed as each emission arrives.
 */
package ru.dortavo.smarthome.features.camera.data.remote.zentarix

import com.google.gson.Gson
import com.zentarix.sdk.network.data.v5.auth.AccessToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializationData
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository

import timber.log.Timber

class ZentarixInitializationHolder(
    private val integrationRepository: IntegrationRepository,
    featuresPreferencesStore: FeaturesPreferencesStore,
    private val snakeCaseGson: Gson
) {

    /**
     * Delegated to the preferences store, so assigning here persists the string.
     */
    private var zentarixInitializationDataJson by featuresPreferencesStore.zentarixInitializationDataJson
    private var zentarixAccessTokenJson by featuresPreferencesStore.zentarixAccessTokenJson

    private val initializationDataJsonFlow = featuresPreferencesStore.zentarixInitializationDataJsonFlow

    private val zentarixAccessTokenJsonFlow = featuresPreferencesStore.zentarixAccessTokenJsonFlow

    val initializationDataFlow: Flow<ZentarixInitializationData>
        get() = initializationDataJsonFlow.map {
            snakeCaseGson.fromJson(it, ZentarixInitializationData::class.java)
        }

    // Missing or unparsable tokens are logged and skipped
    val accessTokenFlow: Flow<AccessToken>
        get() = zentarixAccessTokenJsonFlow.mapNotNull { json ->
            json?.let {
                // The failure is caught for each emission, so one bad value is dropped and the
                // flow keeps going.
                try {
                    AccessToken.fromJson(it)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
        }

    suspend fun syncInitializationData() {
        // The fetched token is serialized with the snake-case Gson instance, not with the SDK's
        // own toJson.
        integrationRepository.getZentarixAccessToken()
            .let {
                snakeCaseGson.toJson(it)
            }.apply {
                zentarixAccessTokenJson = this
                zentarixInitializationDataJson = this
            }
    }

    /**
     * Uses the SDK's own format, which accessTokenFlow reads back with AccessToken.fromJson.
     */
    fun saveAccessToken(accessToken: AccessToken) {
        zentarixAccessTokenJson = accessToken.toJson()
    }
}
