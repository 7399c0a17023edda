/*
 * Starts DoorOpenerTelecomCallService with the given action, caller name, URI and push payload;
 * the payload goes under the "gcm_calling" key, which the service reads back.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData

fun Context.launchCall(
    action: String,
    name: String,
    uri: Uri,
    pushData: DoorOpenerPushData
) {
    val intent = Intent(this, DoorOpenerTelecomCallService::class.java).apply {
        this.action = action
        putExtra(DoorOpenerTelecomCallService.EXTRA_NAME, name)
        putExtra(DoorOpenerTelecomCallService.EXTRA_URI, uri)
        putExtra("gcm_calling", pushData)
    }
    // A service started this way must soon call startForeground, which the service exposes as
    // startForegroundService.
    startForegroundService(intent)
}
