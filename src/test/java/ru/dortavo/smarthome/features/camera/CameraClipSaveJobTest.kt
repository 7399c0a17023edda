package ru.dortavo.smarthome.features.camera

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import com.calvinex.cloudsdk.CloudSDK
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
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
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.ArchiveFragment
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.home.HomeJobs

// Saving an archive event's clip. The user opens the camera's archive from its live video, taps today's event and
// its save icon, then Save on the "save video" card: the card closes and the archive stays; the archive starts the clip
// service with the event's times, the cloud creates the clip, its url goes to the phone's DownloadManager, and once the
// download completes the app tells the user, over the archive, that the clip is saved. (The event's save icon shows only
// for the backend-AI cameras with the save-video feature; both toggles are off in the release config, which has no
// setting for them, so this run turns them on in the toggles' own defaults.)
@RunWith(AppStartTest.DeviceStartRunner::class)
class CameraClipSaveJobTest {
    @Test
    fun archiveSave_clipCreatedDownloadedAndReported() {
        for (toggle in listOf(FeatureToggleType.CAMERA_SAVE_VIDEO, FeatureToggleType.CAMERA_LEG_SH))
            FeatureToggleType::class.java.getDeclaredField("value").apply { isAccessible = true }.setBoolean(toggle, true)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        val start = LocalDate.now().atTime(0, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() // today 00:30
        val token = Base64.getEncoder().encodeToString("{\"camid\":9}".toByteArray())
        val camera = DevicesHome.device("D9", 1715050, "Porch camera", "R2", "Hall", """{"name":"allAccessToken","value":"$token"},{"name":"cloudMode","value":"on"},{"name":"cameraId","value":9}""")
        val clips = CopyOnWriteArrayList<String>()
        val server = CameraJobs.server(mapOf(9 to "Panel camera"), devices = listOf(camera)) { r -> // the device is camera 9 of the panel
            val path = r.path!!
            when {
                path.startsWith("/api/v2/storage/calendar/") -> AppJob.json("""{"objects":[$start]}""")
                path.startsWith("/api/v2/storage/timeline/") -> AppJob.json("""{"periods":[[$start,${start + 8000}]]}""")
                path.startsWith("/api/v2/storage/events/") -> AppJob.json("""{"objects":[{"id":41,"name":"motion","time":$start}]}""")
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
        val motion = activity.getString(R.string.camera_archive_event_type_motion_record)
        HomeJobs.waitFor({ "event in ${HomeJobs.texts(archive.requireView())}" }) { // the list shows its events a moment after they come
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); motion in HomeJobs.texts(archive.requireView())
        }
        HomeJobs.tap(archive.requireView(), motion) // the event is chosen: its row shows the save icon
        var save: View? = null
        HomeJobs.waitFor("save icon") {
            save = archive.view?.findViewById<View>(R.id.iv_notification_right_icon)?.takeIf { it.isShown && it.width > 0 }; save != null
        }
        save!!.performClick(); AppJob.idle()
        HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.save))
        val proceed = activity.getString(R.string.proceed) // the phone is on mobile data: the app asks first
        HomeJobs.waitFor({ "mobile data card in ${HomeJobs.fragments(activity).map { it.view?.let(HomeJobs::texts) }}" }) {
            HomeJobs.fragments(activity).any { it is DialogFragment && it.isAdded && it.view?.let(HomeJobs::texts)?.contains(proceed) == true }
        }
        HomeJobs.tap(HomeJobs.card(activity), proceed)
        // The archive binds the clip service when it opens (Robolectric lists that bound service among the started ones,
        // without extras); Save starts it with the event's times.
        val services = CopyOnWriteArrayList<Intent>()
        HomeJobs.waitFor({ "clip service started in $services" }) {
            services += shadowOf(activity.application).run { generateSequence { nextStartedService } }
            services.any { it.component?.className == CreateClipService::class.java.name && it.hasExtra(CreateClipService.START_TIME) }
        }
        val started = services.first { it.component?.className == CreateClipService::class.java.name && it.hasExtra(CreateClipService.START_TIME) }
        assertEquals(archive, AppJob.screen(activity as ru.dortavo.smarthome.app.AppActivity)) // the archive stays open
        val times = start - 1000 to start + 8000 // the event's video (its period, from a second before)
        assertEquals(times, started.getLongExtra(CreateClipService.START_TIME, -1) to started.getLongExtra(CreateClipService.END_TIME, -1))
        // The system runs the service the archive started.
        Robolectric.buildService(CreateClipService::class.java, started).create().startCommand(0, 1)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        HomeJobs.waitFor({ "download in $clips" }) { downloads.requestCount == 1 }
        JSONObject(clips.single()).run { assertEquals(times, getLong("start") to getLong("end")) }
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
        assertEquals(archive, AppJob.screen(activity)) // the card is over the archive, which stays
    }
}
