/*
 * Builds the door opener permission prompt from the screen arguments and handles its buttons.
 * obtainArguments reads the device id and the call arguments, picks the permission type and
 * publishes a single UI state. Absent call arguments mean the full screen intent prompt, and
 * present ones mean the microphone prompt. Microphone buttons lead to the incoming call screen,
 * while full screen intent buttons clear a per-device preference flag and finish with an OK
 * result.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens

class DoorOpenerPermissionsViewModel @Inject constructor(
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Read from the "id" argument; when it is null, every full screen intent action returns
     * without effect.
     */
    private var deviceId: String? = null
    private var arguments: DoorOpenerScreens.IncomingCallArguments? = null

    /**
     * Set inside getPermissionsUi during obtainArguments. The fragment reads it in onResume, so it
     * must be set before then.
     */
    lateinit var permissionType: DoorOpenerPermissionsUi.PermissionType

    private val _permissionsUiFlow = MutableStateFlow<DoorOpenerPermissionsUi?>(null)
    /**
     * Starts as null and filters that out, so collectors get nothing until obtainArguments
     * publishes a state.
     */
    val permissionsUiFlow: Flow<DoorOpenerPermissionsUi>
        get() = _permissionsUiFlow.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        deviceId = arguments?.getString("id")
        this.arguments =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("data", DoorOpenerScreens.IncomingCallArguments::class.java)
            } else {
                arguments?.getParcelable("data")
            }
        _permissionsUiFlow.value = getPermissionsUi(this.arguments)
    }

    fun startCall(isMicAccessible: Boolean) {
        // With no call arguments, as on the full screen intent prompt, no call is started.
        val arguments = arguments ?: return
        router.replaceScreen(DoorOpenerScreens.DoorOpenerIncomingTelecomCall(
            DoorOpenerScreens.IncomingCallArguments(
                arguments.deviceId,
                arguments.locationId,
                isMicAccessible,
                arguments.pushData,
                arguments.action
            )
        ))
    }

    /**
     * Finishes with an OK result once the stored flag for this device says not to ask again. While
     * the flag still says to ask, the screen stays.
     */
    fun checkFSIPermissionRequest() {
        val id = deviceId ?: return
        if (!featuresPreferencesStore.shouldRequestFSIPermission(id)) {
            setOkResult()
        }
    }

    private fun permitMicrophoneUsage() {
        router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
    }

    /**
     * Clears the flag before leaving for notification settings, so that on return the onResume
     * check finds it cleared and finishes the screen.
     */
    private fun permitFSIUsage() {
        val id = deviceId ?: return
        featuresPreferencesStore.setShouldRequestFSIPermission(id, false)
        router.navigateTo(DeviceConnectScreens.NotificationSettings)
    }

    /**
     * The skip path clears the flag so this device is not asked again, then finishes at once.
     */
    private fun setShouldRequestFSIPermission() {
        val id = deviceId ?: return
        featuresPreferencesStore.setShouldRequestFSIPermission(id, false)
        setOkResult()
    }

    // Without call arguments the screen asks for the full screen intent permission, otherwise for the microphone
    private fun getPermissionsUi(args: DoorOpenerScreens.IncomingCallArguments?) =
        args.let { isFsi ->
            permissionType = isFsi.takeIf { it == null }?.let {
                // Every field uses the same null test. Null arguments give the notification icon,
                // the go to settings text, permitFSIUsage and the skip handler. Non-null arguments
                // give the microphone icon, the permit text, app settings and startCall(false).
                DoorOpenerPermissionsUi.PermissionType.FULL_SCREEN_INTENT_PERMISSION
            } ?: DoorOpenerPermissionsUi.PermissionType.MICROPHONE_PERMISSION
            DoorOpenerPermissionsUi(
                icon = isFsi.takeIf { it == null }?.let { R.drawable.ic_notification_size_24_style_outline }
                    ?: R.drawable.ic_microphone_size_24_style_outline,
                title = getString(
                    isFsi.takeIf { it == null }?.let { R.string.door_opener_full_screen_notifications_access_required }
                        ?: R.string.door_opener_microphone_access_required
                ),
                message = getString(
                    isFsi.takeIf { it == null }?.let { R.string.door_opener_full_screen_notifications_access_required_message }
                        ?: R.string.door_opener_microphone_access_required_message
                ),
                primaryButtonText = getString(
                    isFsi.takeIf { it == null }?.let { R.string.go_to_settings } ?: R.string.door_opener_permit
                ),
                primaryButtonAction = {
                    if (isFsi == null) permitFSIUsage() else permitMicrophoneUsage()
                },
                secondaryButtonAction = {
                    if (isFsi == null) setShouldRequestFSIPermission() else startCall(false)
                }
            )
        }
}
