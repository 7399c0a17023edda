/*
 * Robolectric tests that read strings through ResourcesProviderImpl on the application context.
 * One checks which toast a security device type resolves to; the other checks the onboarding
 * video's progress label under a non-default time zone.
 */
package ru.dortavo.smarthome.features.security

import android.app.Application
import java.util.TimeZone
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProviderImpl
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.features.security.onboarding.addDevice.model.resolveSecurityAddDeviceToast
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityAddDeviceToastTest {

    /**
     * Expected texts are read from the same resources the code under test uses, so no assertion
     * hard-codes text.
     */
    private val resources = ResourcesProviderImpl(ApplicationProvider.getApplicationContext())

    /** The toast after adding a security device names its family; a type of no security family is refused. */
    @Test
    fun toastFollowsTheDeviceFamilyAndRefusesOtherTypes() {
        val guard = resources.resolveSecurityAddDeviceToast(10038)
        assertEquals(resources.getString(R.string.security_onboarding_guard_device_added_text), guard.message)
        assertEquals(SnackbarUi.Type.SUCCESS, guard.type)
        assertEquals(
            resources.getString(R.string.security_onboarding_leak_device_added_short_text),
            resources.resolveSecurityAddDeviceToast(10017).message,
        )
        // assertThrows with Exception passes for any exception type the resolution throws.
        assertThrows(Exception::class.java) { resources.resolveSecurityAddDeviceToast(10036) }
    }

    /** The onboarding video's progress label is minutes and seconds played, whatever the phone's time zone. */
    @Test
    fun videoProgressLabelIgnoresTheTimeZone() {
        val zone = TimeZone.getDefault()
        try {
            // This zone's offset is five and a half hours, so a label built from zone-dependent
            // clock time would shift its minutes; 65 000 ms is 1 min 5 s, which gives 01:05.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            assertEquals("01:05", VideoViewModel.FormatProgress()(65_000L))
        } finally {
            // Restoring the zone in finally keeps the changed default from leaking into other
            // tests in the same JVM.
            TimeZone.setDefault(zone)
        }
    }
}
