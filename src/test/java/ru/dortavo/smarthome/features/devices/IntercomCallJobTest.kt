package ru.dortavo.smarthome.features.devices

import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallService
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import ru.dortavo.smarthome.features.push.outer.MessagingService

// An intercom call, the app's part up to the system's Telecom service (which this JVM lacks, so no call can be registered and
// answered): an intercom's incoming-call push, for a signed-in user, starts the app's call service for that door
// opener and call.
@RunWith(AppStartTest.DeviceStartRunner::class)
class IntercomCallJobTest {
    @Test
    fun incomingCallPushStartsTheCallService() {
        DevicesHome.server()
        val app = DevicesHome.openDevicesTab().application
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            mapOf("subject" to "incomingCall", "deviceId" to "X1", "deviceName" to "Intercom", "callId" to "C1", "allToken" to "T1")
                .forEach { (k, v) -> putString(k, v) }
        })); AppJob.idle()
        val call = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == DoorOpenerTelecomCallService::class.java.name }
        val data = call.getParcelableExtra("gcm_calling", DoorOpenerPushData::class.java)!!
        assertEquals(listOf("incoming_call", "Intercom", Uri.parse("tel:X1"), "C1", "T1"), listOf(call.action,
            call.getStringExtra(DoorOpenerTelecomCallService.EXTRA_NAME),
            call.getParcelableExtra(DoorOpenerTelecomCallService.EXTRA_URI, Uri::class.java), data.callId, data.allToken))
    }
}
