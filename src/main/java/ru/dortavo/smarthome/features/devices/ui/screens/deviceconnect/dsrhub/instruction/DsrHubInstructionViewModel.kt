/*
 * Runs one step of the DSR hub setup screens. It reads a ScreenType from the "data" argument, maps
 * it to an InstructionType and loads the matching instruction through the use case. That
 * instruction is exposed as UI state combined with the network status. onAction then moves on
 * according to that type: to the next instruction screen, the connection type screen, the QR code
 * screen, a permissions step, or the room and name pickers that end on the Ready screen.
 * obtainArguments must run first, since instructionType and wifiInfo stay null until it does.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction

import android.app.Activity
import android.os.Build
import android.os.Bundle
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubInstructionUseCase.InstructionType
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens.DsrHubInstruction.ScreenType
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.WifiInfo
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.PermissionsScreenNavigator
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

/**
 * SsidHolder is delegated to permissionsNavigator, so its members read and write the navigator's
 * state rather than anything held here.
 */
class DsrHubInstructionViewModel @Inject constructor(
	private val dsrHubInstructionUseCase: DsrHubInstructionUseCase,
	private val locationsRepository: LocationsRepository,
	private val externalScreens: DevicesDependencies.ExternalScreens,
	private val permissionsNavigator: PermissionsScreenNavigator,
	private val resourcesProvider: ResourcesProvider,
	private val networkStatusProvider: NetworkStatusProvider
) : BaseViewModel(), SsidHolder by permissionsNavigator {

	/**
	 * Set only in obtainArguments; while it is null, onAction returns null without navigating.
	 */
	private var instructionType: DsrHubInstructionUseCase.InstructionType? = null
	/**
	 * Only filled when the screen was opened with a QR ScreenType, and later passed on to the QR
	 * code screen.
	 */
	private var wifiInfo: WifiInfo? = null
	private val _ui = MutableStateFlow<InstructionUI?>(null)
	/**
	 * The stored UI stays null until an instruction loads. While offline, every emission shows the
	 * button's loader, replacing the false set in toUI. Each read of this property builds a new
	 * combined flow.
	 */
	val ui: Flow<InstructionUI?>
		get() = _ui.combine(networkStatusProvider.networkConnectionState) { ui, connected ->
			ui?.copy(isLoaderEnabled = !connected)
		}

	override fun obtainArguments(arguments: Bundle?) {
		super.obtainArguments(arguments)
		instructionType = getScreenType(arguments)?.let {
			// The wifi data is taken here because InstructionType.QR carries none, so it would be
			// lost after the mapping.
			if (it is DsrHubScreens.DsrHubInstruction.ScreenType.QR) {
				wifiInfo = it.wifiInfo
			}
			it.toInstructionType()
		}
		getInstruction()
	}

	/**
	 * WiFi and QR run in a coroutine because both await the suspending getConnectionInfo before
	 * navigating; the other branches navigate at once.
	 */
	fun onAction() = instructionType?.let { type ->
		when (type) {
			is DsrHubInstructionUseCase.InstructionType.Start -> navigateToFlickerWanInstruction()
			is DsrHubInstructionUseCase.InstructionType.FlickerWan -> navigateToConnectionType()
			is DsrHubInstructionUseCase.InstructionType.Lan -> navigateToQRInstruction()
			is DsrHubInstructionUseCase.InstructionType.WiFi -> launch { checkPermissions() }
			is DsrHubInstructionUseCase.InstructionType.QR -> launch { navigateToReedQrCode() }
			is DsrHubInstructionUseCase.InstructionType.Connected -> setRoomAndName(type.deviceId)
			is DsrHubInstructionUseCase.InstructionType.Ready -> router.newRootScreen(externalScreens.devicesTab())
		}
	}

	private fun navigateToFlickerWanInstruction() {
		navigateTo(DsrHubScreens.DsrHubInstruction(ScreenType.FlickerWan))
	}

	private suspend fun navigateToReedQrCode() {
		// Without a current location or connection info, nothing happens and the user stays on
		// this screen.
		val locationId = locationsRepository.currentLocationId ?: return
		dsrHubInstructionUseCase.getConnectionInfo()?.let {
			navigateTo(DsrHubScreens.DsrHubQrCode(it, locationId, wifiInfo = wifiInfo))
		}
	}

	private fun navigateToQRInstruction() {
		navigateTo(DsrHubScreens.DsrHubInstruction(ScreenType.QR(null)))
	}

	private suspend fun checkPermissions() {
		val connectionInfo = dsrHubInstructionUseCase.getConnectionInfo()
		if (connectionInfo != null) {
			permissionsNavigator.nextStep(connectionInfo)
		} else {
			// Navigation is switched to the main thread because this runs inside a coroutine
			// started by launch.
			onMain { navigateTo(SimpleModalScreen.error(resourcesProvider)) }
		}
	}

	private fun navigateToConnectionType() {
		navigateTo(DsrHubScreens.DsrHubConnectionType())
	}

	/**
	 * Chains the pickers: a room picker closing with RESULT_OK opens the name picker, and a name
	 * picker closing with RESULT_OK opens Ready. Any other result code ends the chain on the
	 * current screen.
	 */
	private fun setRoomAndName(deviceId: String) {
		navigateToChooseRoom(deviceId) {
			navigateToChooseName(deviceId) {
				navigateToReady()
			}
		}
	}

	private fun navigateToChooseRoom(deviceId: String, onSuccess: () -> Unit) {
		router.startForCode(
			externalScreens.chooseDeviceRoom(
				Device.KnownDeviceType.DSR_HUB.code,
				deviceId,
				locationsRepository.currentLocationId.orEmpty()
			),
			onResult = { resultCode ->
				if (resultCode == Activity.RESULT_OK) {
					// The next screen opens after a short pause, so the picker that just returned
					// can finish closing first.
					launch {
						delay(DELAY_WAIT_FOR_SCREEN_CLOSE)
						onSuccess()
					}
				}
			}
		)
	}

	private fun navigateToChooseName(deviceId: String, onSuccess: () -> Unit) {
		router.startForCode(
			externalScreens.chooseDeviceName(
				Device.KnownDeviceType.DSR_HUB.code,
				deviceId,
				locationsRepository.currentLocationId.orEmpty(),
				needResult = true
			),
			onResult = { resultCode ->
				if (resultCode == Activity.RESULT_OK) {
					launch {
						delay(DELAY_WAIT_FOR_SCREEN_CLOSE)
						onSuccess()
					}
				}
			}
		)
	}

	private fun navigateToReady() {
		navigateTo(DsrHubScreens.DsrHubInstruction(ScreenType.Ready))
	}

	private fun getInstruction() {
		launch {
			// Any failure other than cancellation shows an error whose retry runs getInstruction
			// again. Cancellation is rethrown so the coroutine still stops normally.
			runCatching {
				val newUi = dsrHubInstructionUseCase.getInstruction(instructionType!!).toUI()
				_ui.value = newUi
			}.onFailure { exception ->
				if (exception is CancellationException) throw exception
				showError(resourcesProvider) { getInstruction() }
			}
		}
	}

	private fun DsrHubInstructionUseCase.Instruction.toUI() = InstructionUI(
		title = title,
		text = text,
		textAlign = textAlign,
		image = image,
		imageBackground = imageBackground,
		buttonText = actionText,
		isLoaderEnabled = false,
		sizes = imageSizes,
		isCheckmarkShown = instructionType is InstructionType.Connected || instructionType is InstructionType.Ready,
		isConfettiEnabled = instructionType is InstructionType.Ready
	)

	/**
	 * @return image width and height.
	 */
	private val imageSizes: Pair<Int, Int>?
		get() = when (instructionType) {
			is InstructionType.Start -> DEFAULT_ICON_WIDTH to DEFAULT_ICON_HEIGHT
			is InstructionType.WiFi -> DEFAULT_ICON_WIDTH to DEFAULT_ICON_HEIGHT
			is InstructionType.Lan -> LAN_ICON_WIDTH to LAN_ICON_HEIGHT
			is InstructionType.Ready -> DEFAULT_ICON_WIDTH to DEFAULT_ICON_HEIGHT
			is InstructionType.Connected -> DEFAULT_ICON_WIDTH to DEFAULT_ICON_HEIGHT
			else -> null
		}

	/**
	 * Only Connected carries data, the device id, which setRoomAndName later needs; the other
	 * screen types map to objects with no data.
	 */
	private fun ScreenType.toInstructionType(): InstructionType = when (this) {
		is ScreenType.Start -> InstructionType.Start
		is ScreenType.FlickerWan -> InstructionType.FlickerWan
		is ScreenType.WiFi -> InstructionType.WiFi
		is ScreenType.Lan -> InstructionType.Lan
		is ScreenType.QR -> InstructionType.QR
		is ScreenType.Connected -> InstructionType.Connected(deviceId)
		is ScreenType.Ready -> InstructionType.Ready
	}

	/**
	 * On API 33 and above, the typed getParcelable overload is used. Older versions fall back to
	 * the deprecated untyped one, which is why the warning is suppressed. A null bundle yields
	 * null.
	 */
	@Suppress("DEPRECATION")
	private fun getScreenType(bundle: Bundle?): ScreenType? = bundle?.let {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			bundle.getParcelable(
				"data",
				ScreenType::class.java
			)
		} else {
			bundle.getParcelable("data")
		}
	}

	companion object {

		/**
		 * Image sizes are returned by imageSizes as width-to-height pairs: Start, WiFi, Ready and
		 * Connected use 168 by 123, Lan uses 175 by 175, and FlickerWan and QR get null.
		 */
		private const val DEFAULT_ICON_WIDTH = 168
		private const val DEFAULT_ICON_HEIGHT = 123
		private const val LAN_ICON_WIDTH = 175
		private const val LAN_ICON_HEIGHT = 175
		/**
		 * Milliseconds to wait after a picker returns RESULT_OK before the next navigation.
		 */
		private const val DELAY_WAIT_FOR_SCREEN_CLOSE = 100L
	}
}
