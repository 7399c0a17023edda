/*
 * Turns a Landedex push into a camera dialog on the given activity. The push type picks the
 * dialog, and types not listed here are ignored. Firmware pushes go through
 * handleCameraFirmwareUpdate, which hands the caller's actions to the error dialog.
 */
package ru.dortavo.smarthome.app.push.global

import androidx.appcompat.app.AppCompatActivity

import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraBatteryFullDialog
import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraBatteryLowDialog
import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraUpdateErrorDialog
import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraUpdateSuccessDialog
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel
import ru.dortavo.smarthome.features.push.data.gf.PushType

class DefaultLandedexPushHandler : LandedexPushHandler {

    override fun handleLandedexPush(
        activity: AppCompatActivity,
        pushModel: LandedexPushModel,
        vararg actions: LandedexPushHandler.Action,
    ) {
        when (pushModel.type) {
            PushType.CAMERA_FIRMWARE_UPDATE_SUCCESS -> {
                handleCameraFirmwareUpdate(activity, pushModel, actions)
            }

            PushType.CAMERA_BATTERY_EVENT_LOW -> {
                // A missing camera name is shown as an empty string, here and in every dialog
                // below.
                showCameraBatteryLowDialog(
                    activity,
                    pushModel.cameraName.orEmpty(),
                )
            }

            PushType.CAMERA_BATTERY_EVENT_FULL -> {
                showCameraBatteryFullDialog(
                    activity,
                    pushModel.cameraName.orEmpty(),
                )
            }

            else -> Unit
        }
    }

    private fun handleCameraFirmwareUpdate(
        activity: AppCompatActivity,
        pushModel: LandedexPushModel,
        actions: Array<out LandedexPushHandler.Action>,
    ) {
        // Only true counts as success; false or a null cameraIsUpdated shows the error dialog.
        when (pushModel.cameraIsUpdated) {
            true -> {
                showCameraUpdateSuccessDialog(
                    activity,
                    pushModel.cameraName.orEmpty(),
                )
            }

            else -> {
                // The dialog callback runs actions[0], so a caller passing a firmware push must
                // supply at least one action, or an index error is thrown when the callback fires.
                showCameraUpdateErrorDialog(
                    activity,
                    pushModel.cameraName.orEmpty(),
                ) { actions[0].invoke() }
            }
        }
    }
}
