/*
 * Supplies name suggestions for devices, locations and rooms from one remote config entry, fetched
 * on IO for the current release version. Each public call fetches that entry again. Device
 * suggestions first map the device type to a common type through DevicesRepository.
 */
package ru.dortavo.smarthome.core.data.repository

import javax.inject.Inject
import javax.inject.Provider
import ru.dortavo.smarthome.core.data.remote.model.SuggestionsRemote
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class SuggestionsRepositoryImpl @Inject constructor(
	private val devicesRepository: Provider<DevicesRepository>,
	private val appConfig: AppConfig,
	private val appConfigRest: AppConfigRest,
) : SuggestionsRepository {
	override suspend fun getDeviceSuggestions(deviceType: Int): List<String> {
		val commonType = devicesRepository.get().getCommonType(deviceType)
		// Picks the first entry whose commonType matches. With no match, the result is an empty
		// list.
		return getAllSuggestions().deviceNames
			.find { it.commonType == commonType }
			?.names
			.orEmpty()
	}

	override suspend fun getLocationSuggestions(): List<String> = getAllSuggestions().locationNames

	override suspend fun getRoomSuggestions(): List<String> = getAllSuggestions().roomNames

	private suspend fun getAllSuggestions(): SuggestionsRemote = onIO {
		appConfigRest.suggestionsUrl(appConfig.remoteConfigVersion.value).data
	}
}
