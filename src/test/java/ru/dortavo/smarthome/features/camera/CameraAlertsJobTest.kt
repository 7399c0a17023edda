/*
 * Builds the settings screen with one extra route for the notifications GET, then walks it as a
 * user would: tap the notifications row, wait for CameraSettingsNotificationsFragment, read both
 * switches, tap the offline one. The PUT is checked through puts, which the server fills as
 * requests arrive. The switches are looked up only after the fragment is on screen, since switchOf
 * searches the view tree as it is shown at that moment.
 */
package ru.dortavo.smarthome.features.camera

import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications.CameraSettingsNotificationsFragment
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import java.util.concurrent.CopyOnWriteArrayList

// The camera's alerts show the panel's notification settings (events on, offline off); turning offline
// alerts on sends PUT .../notifications/on-camera-offline.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
class CameraAlertsJobTest {

    @Test
    fun notifications_offlineOn_sentToPanel() {
        val puts = CopyOnWriteArrayList<String>()
        val activity = CameraSettingsSteps.openSettings(puts) { r ->
            if (r.method == "GET" && r.path!!.endsWith("/ip-cameras/9/notifications"))
                // Every other request gets null here, so the shared default routes answer it.
                CameraHome.landedex("""{"notifyOnEventDetected":true,"notifyOnCameraOffline":false}""") else null
        }
        CameraSettingsSteps.tapRow(activity, activity.getString(R.string.camera_settings_notifications))
        assertTrue(waitFor { AppJob.screen(activity) is CameraSettingsNotificationsFragment })
        val events = CameraSettingsSteps.switchOf(activity, activity.getString(R.string.camera_settings_notifications_on_event))
        assertTrue(waitFor { (events as CompoundButton).isChecked })
        val offline = CameraSettingsSteps.switchOf(activity, activity.getString(R.string.camera_settings_notifications_on_offline))
        // No wait here: once the events switch shows true, the loaded settings have been applied,
        // so offline already reads false.
        assertFalse((offline as CompoundButton).isChecked)
        offline.performClick()
        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals("/v11/transmitters/77/ip-cameras/9/notifications/on-camera-offline {\"value\":true}", puts.single())
    }
}
