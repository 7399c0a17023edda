package ru.dortavo.smarthome.features.sos

import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs

// The home's last SOS call is already completed: the SDK's call screen opens idle, ready for a new call, not in
// endless progress.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosCallDoneJobTest {
    @Test
    fun completedLastCallLeavesCallScreenIdle() {
        val sos = SosJobs.callScreen("""{"success":true,"data":{"id":"CALL0","state":"Completed"}}""")
        val title = sos.getString(ru.landedex.sossdk.R.string.sos_idle_title)
        HomeJobs.waitFor("SOS screen") { HomeJobs.texts(sos.window.decorView).contains(title) }
    }
}
