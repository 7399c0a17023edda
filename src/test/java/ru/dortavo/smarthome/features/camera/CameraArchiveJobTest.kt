package ru.dortavo.smarthome.features.camera

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment
import ru.dortavo.smarthome.features.home.HomeJobs

// From the live video the archive button opens the camera's archive: today's events are asked of the camera's
// archive and listed; tapping an unwatched event marks it viewed on the server.
@RunWith(AppStartTest.DeviceStartRunner::class)
class CameraArchiveJobTest {
    @Test
    fun liveArchive_listsTodaysEventsAndMarksTheTappedOneViewed() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow")) // the phone's zone is the camera's
        val today = LocalDate.now() // the day the archive opens on, with a record at 00:30
        val event = """{"clipId":41,"clipPublicId":"P41","type":"Motion","date":"${today}T00:30:00",
            "mediaThumbnail":{"id":1,"ts":0},"duration":"00:00:10","expired":false,"videoClipWatched":false,"caption":"Motion","customProperties":[]}"""
        val sent = CopyOnWriteArrayList<String>()
        val asked = CopyOnWriteArrayList<String>()
        CameraJobs.server(mapOf(9 to "Porch camera"), sent) { r ->
            val path = r.path!!
            when {
                path.contains("/ip-cameras/9/archieve/timeline") -> CameraJobs.landedex("""[{"date":"${today}T00:00:00","withClips":true}]""")
                path.startsWith("/v11/ip-cameras/9/archieve?") -> CameraJobs.landedex("[$event]").also { asked += path }
                else -> null
            }
        }
        val (activity, live) = CameraJobs.openLive("Porch camera")
        HomeJobs.waitFor("archive button") { live.view?.findViewById<View>(R.id.iv_live_archive)?.isShown == true }
        live.requireView().findViewById<View>(R.id.iv_live_archive).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val archive = HomeJobs.await<ArchiveFragment>(activity).requireView()
        val motion = activity.getString(R.string.camera_archive_event_type_motion_record)
        HomeJobs.waitFor({ "event in ${HomeJobs.texts(archive)} $asked" }) { motion in HomeJobs.texts(archive) }
        assertTrue(asked.first(), asked.first().contains("from=${today}T00%3A00%3A00&to=${today.plusDays(1)}T00%3A00%3A00"))
        assertTrue(HomeJobs.texts(archive).toString(), "00:30" in HomeJobs.texts(archive))
        // The nav bar's title sits between its back button and its right label (the events' edit), over neither.
        val bar = archive.findViewById<View>(R.id.toolbar)
        fun box(id: Int) = Rect().also { bar.findViewById<View>(id).getGlobalVisibleRect(it) }
        assertTrue(listOf(R.id.backButton, R.id.rightLabel).none { Rect.intersects(box(R.id.title), box(it)) })
        HomeJobs.tap(archive, motion)
        HomeJobs.waitFor({ "mark viewed in $sent" }) { sent.any { "mark-viewed" in it } }
        assertEquals("/v11/ip-cameras/9/archieve/mark-viewed {\"clips\":[41]}", sent.first { "mark-viewed" in it })
    }
}
