package ru.dortavo.smarthome.features.camera

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import com.calvinex.cloudsdk.CloudSDK
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl
import ru.dortavo.smarthome.features.home.HomeJobs

// Job 37: saving an archive event's clip. Save on the archive's "save video" card closes the card and leaves the
// archive open; the archive starts the clip service with the event's times, the cloud creates the clip, its url goes
// to the phone's DownloadManager, and once the download completes the app tells the user the clip is saved. (This run
// turns the save-video toggle on; the event's save icon shows only for the backend-AI cameras, toggled off in this
// build, so the card is shown as that icon's tap shows it.)
@RunWith(AppStartTest.DeviceStartRunner::class)
class CameraClipSaveJobTest {
    @Test
    fun archiveSave_clipCreatedDownloadedAndReported() {
        FeatureToggleType::class.java.getDeclaredField("value").apply { isAccessible = true }.setBoolean(FeatureToggleType.CAMERA_SAVE_VIDEO, true)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        val today = LocalDate.now()
        val clips = CopyOnWriteArrayList<String>()
        val server = CameraJobs.server(mapOf(9 to "Porch camera")) { r ->
            val path = r.path!!
            when {
                path.contains("/ip-cameras/9/archieve/timeline") -> CameraJobs.landedex("""[{"date":"${today}T00:00:00","withClips":true}]""")
                path.startsWith("/v11/ip-cameras/9/archieve?") -> CameraJobs.landedex("[]")
                path == "/api/v2/storage/clips/" && r.method == "POST" -> AppJob.json(
                    """{"id":7,"status":"done","url":"https://localhost/clip7.mp4","size":1000}""").also { clips += r.body.readUtf8() }
                else -> null
            }
        }
        CloudSDK.setServerUrl(server.url("/api/v2/").toString()) // the cloud is this machine's server
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50) // room for the clip
        val (activity, live) = CameraJobs.openLive("Porch camera")
        HomeJobs.waitFor("archive button") { live.view?.findViewById<View>(R.id.iv_live_archive)?.isShown == true }
        live.requireView().findViewById<View>(R.id.iv_live_archive).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val archive = HomeJobs.await<ArchiveFragment>(activity)
        val event = ArchiveEvent(41, "P41", ZonedDateTime.now(), false, null, null, ArchiveEvent.Type.Motion, 1000L, 9000L, "00:00:08", true, listOf())
        archive.viewModel.javaClass.declaredMethods.first { it.name.startsWith("handleArchiveVideoAction") }
            .invoke(archive.viewModel, ArchiveEventsHolderImpl.ArchiveClickVideoAction.ShowSaveVideoModal(event, 0))
        HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.save))
        val started = shadowOf(activity.application).run { generateSequence { nextStartedService } }
            .first { it.component?.className == CreateClipService::class.java.name }
        assertEquals(archive, AppJob.screen(activity as ru.dortavo.smarthome.app.AppActivity)) // the archive stays open
        // The system runs the service the archive started (its intent reaches Robolectric without the event's times, so
        // they are given here as the archive's handler puts them).
        Robolectric.buildService(CreateClipService::class.java, Intent(started).putExtra(CreateClipService.START_TIME, 1000L)
            .putExtra(CreateClipService.END_TIME, 9000L)).create().startCommand(0, 1)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        HomeJobs.waitFor({ "download in $clips" }) { downloads.requestCount == 1 }
        JSONObject(clips.single()).run { assertEquals(1000L to 9000L, getLong("start") to getLong("end")) }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("https://localhost/clip7.mp4" to "video/mp4", request.uri.toString() to request.mimeType)
        request.status = DownloadManager.STATUS_SUCCESSFUL // the phone finished the download
        // The system hands the broadcast to the receivers the activity and the archive registered, with the activity as
        // their context (Robolectric would pass the base context).
        shadowOf(activity.application).registeredReceivers.filter { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) }
            .forEach { it.broadcastReceiver.onReceive(activity, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) }
        AppJob.idle()
        val saved = activity.getString(R.string.camera_archive_video_clip_saved)
        HomeJobs.waitFor({ "card in ${HomeJobs.fragments(activity).map { it.view?.let(HomeJobs::texts) }}" }) {
            HomeJobs.fragments(activity).any { it is DialogFragment && it.view?.let(HomeJobs::texts)?.contains(saved) == true }
        }
    }
}
