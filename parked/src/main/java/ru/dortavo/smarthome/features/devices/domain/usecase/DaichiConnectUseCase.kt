package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.features.devices.domain.DeviceSubStatus
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames

class DaichiConnectUseCase @Inject constructor(
	private val devicesRepository: DevicesRepository,
	private val socketEventRepository: SocketEventRepository,
) {

	private companion object {
		/**
		 * Milliseconds, so the socket wait lasts at most 10 seconds before falling back to the
		 * server.
		 */
		const val WAITING_TIMEOUT = 10000L
	}

	enum class Result {
		SUCCESS,
		INIT,
		ADDING_ERROR,
		UNKNOWN,
	}

	/**
	 * Emits exactly one Result, taken from the first matching socket event or else from the
	 * server's current device state.
	 */
	fun waitingForConnection(deviceId: String, deviceType: Int): Flow<Result> = flow<Result> {
		val event = withTimeout(WAITING_TIMEOUT) {
			// ADDED matches any device of the requested type, not only deviceId; DELETED must
			// match deviceId.
			socketEventRepository.events.first { event ->
				(SocketObjectTypes.getByIndexOrNull(event.objectType) == SocketObjectTypes.DEVICE && SocketEventType.getByIndexOrNull(event.eventType) == SocketEventType.ADDED && event.getIntProperty(PropertyNames.TYPE_ID.key) == deviceType)
						|| (SocketObjectTypes.getByIndexOrNull(event.objectType) == SocketObjectTypes.DEVICE && SocketEventType.getByIndexOrNull(event.eventType) == SocketEventType.DELETED && event.objectId == deviceId)
			}
		}
		emit(if (SocketEventType.getByIndexOrNull(event.eventType) == SocketEventType.ADDED) {
			Result.SUCCESS
		} else {
			Result.ADDING_ERROR
		})
	}
		// No socket event in time (or the wait failed): ask the server for the device state instead
		.catch {
			// Only a 404 maps to ADDING_ERROR; other sync failures reach the collector.
			try {
				val device = devicesRepository.syncDevice(
					deviceId,
					deviceType,
				)
				// A missing substatus property or an unlisted value yields UNKNOWN.
				val onBoardingScore = when (device?.properties?.firstOrNull { it.name == PropertyNames.DEVICE_SUBSTATUS.key }?.value) {
					DeviceSubStatus.ADDED.value, DeviceSubStatus.ACTIVE.value -> Result.SUCCESS
					DeviceSubStatus.PENDING_ADDED.value, DeviceSubStatus.INIT.value -> Result.INIT
					DeviceSubStatus.ADDING_ERROR.value -> Result.ADDING_ERROR
					else -> Result.UNKNOWN
				}
				emit(onBoardingScore)
			} catch (_: SmartHomeExceptions.HttpNotFoundException) {
				emit(Result.ADDING_ERROR)
			}
		}

}
