/*
 * Loads the add-flow connection list and the full device list from remote app config for the
 * current release version. It maps both lists to domain models and resolves icon paths through
 * AppConfig.
 */
package ru.dortavo.smarthome.core.data.repository

import javax.inject.Inject
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.devices.data.remote.model.DeviceDataRemote
import ru.dortavo.smarthome.features.devices.domain.toDomain
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.DeviceData

class ConnectRepositoryImpl @Inject constructor(
	private val appConfig: AppConfig,
	private val appConfigRest: AppConfigRest,
) : ConnectRepository {

	override suspend fun getConnectionInfo(): List<ConnectionInfo> = onIO {
		val result = appConfigRest.addFlow(appConfig.remoteConfigVersion.value)
		result.data.toDomain(appConfig)
	}

	/**
	 * Unlike getConnectionInfo, this does not wrap the call in onIO, so it runs on whatever
	 * dispatcher the caller uses.
	 */
	override suspend fun getDeviceData(): List<DeviceData> {
		val allDevices = appConfigRest.allDevices(appConfig.remoteConfigVersion.value).data
		return allDevices.toDomain()
	}

	/**
	 * Type and name are kept as they are, and each icon path becomes a full URL through
	 * formStaticContentUrl. An empty list maps to an empty list.
	 */
	private fun List<DeviceDataRemote>.toDomain(): List<DeviceData> = map {
		DeviceData(
			deviceType = it.deviceType,
			iconUrl = appConfig.formStaticContentUrl(it.iconUrl),
			name = it.name,
		)
	}
}
