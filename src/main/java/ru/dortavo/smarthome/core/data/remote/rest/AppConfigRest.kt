/*
 * Declares Retrofit GET calls that fetch named mobile-app configuration entries from one admin
 * endpoint. Each call fixes its entry through the name query written into its path and adds the
 * release version as a releaseVersion query. Every call returns the entry's payload wrapped in
 * AppConfigRemote.
 */
package ru.dortavo.smarthome.core.data.remote.rest

import retrofit2.http.GET
import retrofit2.http.Query
import ru.dortavo.smarthome.RemoteConfigVersion
import ru.dortavo.smarthome.core.data.remote.model.AppConfigRemote
import ru.dortavo.smarthome.core.data.remote.model.AppVersionRemote
import ru.dortavo.smarthome.core.data.remote.model.SuggestionsRemote
import ru.dortavo.smarthome.features.devices.data.remote.DeviceCategoryRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.ConnectionInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DeviceDataRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.EnabledPartnerInfoRemote

/**
 * The path is relative, so Retrofit resolves it against the base URL of the instance it is built
 * with. Every call in the interface shares it.
 */
internal const val APP_CONFIGS_PATH = "iot-admin-panel/api/v1/admin/mobile-app-config"

interface AppConfigRest {

	/**
	 * Retrofit keeps the name literal in the path and appends releaseVersion, giving a query like
	 * name=partners&releaseVersion=value. Here the version is a RemoteConfigVersion, not a String,
	 * so Retrofit's string conversion turns it into text.
	 */
	@GET("$APP_CONFIGS_PATH?name=partners")
	suspend fun partners(
		@Query("releaseVersion")
		releaseVersion: RemoteConfigVersion,
	): AppConfigRemote<List<EnabledPartnerInfoRemote>>

	@GET("$APP_CONFIGS_PATH?name=entity_name_suggestions")
	suspend fun suggestionsUrl(
		@Query("releaseVersion")
		releaseVersion: String,
	): AppConfigRemote<SuggestionsRemote>

	@GET("$APP_CONFIGS_PATH?name=add_flow")
	suspend fun addFlow(
		@Query("releaseVersion")
		releaseVersion: String,
	): AppConfigRemote<List<ConnectionInfoRemote>>

	/**
	 * The payload type is nullable, so the data of this entry may be absent in the response.
	 */
	@GET("$APP_CONFIGS_PATH?name=agrmt_config")
	suspend fun agreementConfig(
		@Query("releaseVersion")
		releaseVersion: RemoteConfigVersion,
	): AppConfigRemote<AppVersionRemote?>

	@GET("$APP_CONFIGS_PATH?name=device_list")
	suspend fun deviceList(
		@Query("releaseVersion")
		releaseVersion: RemoteConfigVersion,
	): AppConfigRemote<List<DeviceCategoryRemote>>

	@GET("$APP_CONFIGS_PATH?name=all_devices")
	suspend fun allDevices(
		@Query("releaseVersion")
		releaseVersion: String,
	): AppConfigRemote<List<DeviceDataRemote>>
}
