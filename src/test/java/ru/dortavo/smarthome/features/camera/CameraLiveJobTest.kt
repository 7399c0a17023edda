package ru.dortavo.smarthome.features.camera

import com.calvinex.cloudsdk.CloudPlayerSDK
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment
import ru.dortavo.smarthome.features.home.HomeJobs

// A tap on the home's camera tile opens its live video: the app starts a video session on the camera's panel
// and hands the session's token to the player as its source; leaving the screen stops the session.
@RunWith(AppStartTest.DeviceStartRunner::class)
class CameraLiveJobTest {
    @Test
    fun homeTile_opensLiveWithTheSessionToken() {
        val sent = CopyOnWriteArrayList<String>()
        CameraJobs.server(mapOf(9 to "Porch camera"), sent) { r ->
            if (r.path!!.endsWith("/start-video-session")) CameraJobs.landedex("""{"id":3,"vendorDependentParams":{"allToken":"T0K"}}""")
                .also { sent += r.path!! } else null
        }
        val (activity, live) = CameraJobs.openLive("Porch camera")
        val player = MtsCameraLiveFragment::class.java.getDeclaredField("cloudPlayerSdk").apply { isAccessible = true }
        HomeJobs.waitFor({ "player source in $sent" }) { (player.get(live) as CloudPlayerSDK?)?.source == "T0K" }
        assertEquals(listOf("/v11/transmitters/77/ip-cameras/9/start-video-session"), sent)
        assertTrue(HomeJobs.texts(live.requireView()).toString(), "Porch camera" in HomeJobs.texts(live.requireView()))
        @Suppress("DEPRECATION") activity.onBackPressed(); AppJob.idle()
        HomeJobs.waitFor({ "session stop in $sent" }) { sent.size == 2 }
        assertEquals("/v11/transmitters/77/ip-cameras/9/sessions/3/stop ", sent[1])
    }
}
