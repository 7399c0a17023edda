/*
 * A device-start job test in which the mocked server reports one location with a smoke device,
 * plus a smoke-category script whose properties mark it in alarm with a triggered event id. After
 * sign-in and launch, the test polls the activity's fragments until one
 * SecurityEventDialogFragment appears. It then taps the pop-up's close button and waits for the
 * pop-up to go.
 */
package ru.dortavo.smarthome.features.security.events

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.databinding.FragmentSecurityEventBinding
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventDialogFragment

// A smoke alarm that the server reports (the home's smoke script in alarm) pops up over the screen; acknowledging it
// closes the pop-up.
@RunWith(AppStartTest.DeviceStartRunner::class)
class AlarmPopupJobTest {

    @Test
    fun smokeAlarmFromTheServerPopsUp_acknowledgeClosesIt() {
        val location = """{"location_id":"l1","location_name":"Flat","rooms":[],"role":"OWNER","devices":[{"device_id":"d1",
            "location_id":"l1","device_type":10044,"device_categories":["smoke"],"device_name":"Kitchen smoke","device_online":true,
            "is_favorite":false,"properties":[]}]}"""
        // Any path not listed here gets null from this lambda.
        AppJob.server { r ->
            when (r.path) {
                "/api/v1/locations" -> AppJob.json("""{"locations":[$location],"memberships":[]}""")
                "/api/v1/locations/l1" -> AppJob.json(location)
                "/api/v1/scripts?locationIds=l1" -> AppJob.json("""[{"script_id":"s1","location_id":"l1","script_name":"Smoke",
                    "category":"smoke","is_favorite":false,"is_active":true,"turn_off_after":0,"actions":[],
                    "properties":[{"name":"show","value":"true"},{"name":"alarm","value":"true"},
                        {"name":"alarm_triggered_event_id","value":"e1"}],
                    "triggers":[{"type":"event","properties":[{"device_id":"d1","condition":"eq","name":"smoke","value":true}]}]}]""")
                else -> null
            }
        }
        AppJob.signIn(currentHome = "l1")
        val activity = AppJob.launch()
        // Only fragments held directly by the activity's fragment manager are counted.
        fun popups() = activity.supportFragmentManager.fragments.filterIsInstance<SecurityEventDialogFragment>()
        // Polls every 50 ms, running pending work on each pass, for at most 30 s; on timeout it
        // simply returns and leaves the assertion after it to fail.
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); AppJob.idle() }
        }
        await { popups().isNotEmpty() }
        // Exactly one pop-up is expected: the single alarmed script must not be shown twice.
        assertEquals(1, popups().size)

        // The pop-up's view is bound to its generated binding so the close button can be reached
        // by field rather than by id lookup.
        FragmentSecurityEventBinding.bind(popups().single().requireView()).btnSecurityClose.performClick()
        await { popups().isEmpty() }
        assertTrue(popups().isEmpty())
    }
}
