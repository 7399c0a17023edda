package ru.dortavo.smarthome.features.camera

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import androidx.fragment.app.DialogFragment
import com.calvinex.cloudsdk.CloudSDK
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowStatFs
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService
import ru.dortavo.smarthome.features.home.HomeJobs

// Job 37: saving an archive event's clip: the clip service (started with the event's times, as the archive starts it)
// has the cloud create the clip, hands its url to the phone's DownloadManager, and once the download completes the app
// (its receiver registered at runtime) tells the user the clip is saved to the gallery.
@RunWith(AppStartTest.DeviceStartRunner::class)
class CameraClipSaveJobTest {
    @Test
    fun clipIsCreatedDownloadedAndReported() {
        val clips = CopyOnWriteArrayList<String>()
        val server = CameraJobs.server(mapOf(9 to "Porch camera")) { r ->
            if (r.path == "/api/v2/storage/clips/" && r.method == "POST") AppJob.json(
                """{"id":7,"status":"done","url":"https://localhost/clip7.mp4","size":1000}""").also { clips += r.body.readUtf8() } else null
        }
        CloudSDK.setServerUrl(server.url("/api/v2/").toString()) // the cloud is this machine's server
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50) // room for the clip
        val (activity, _) = HomeJobs.start(name = "Home", currentHome = "L1")
        val service = Robolectric.buildService(CreateClipService::class.java,
            Intent(activity, CreateClipService::class.java).putExtra(CreateClipService.START_TIME, 1000L).putExtra(CreateClipService.END_TIME, 9000L))
            .create().startCommand(0, 1).get()
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        HomeJobs.waitFor({ "download in $clips" }) { downloads.requestCount == 1 }
        JSONObject(clips.single()).run { assertEquals(1000L to 9000L, getLong("start") to getLong("end")) }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("https://localhost/clip7.mp4" to "video/mp4", request.uri.toString() to request.mimeType)
        assertTrue(shadowOf(service).isStoppedBySelf)
        request.status = DownloadManager.STATUS_SUCCESSFUL // the phone finished the download
        // The system hands the broadcast to the receiver the activity registered, with the activity as its context
        // (Robolectric would pass the base context).
        val receiver = shadowOf(activity.application).registeredReceivers
            .single { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) }.broadcastReceiver
        receiver.onReceive(activity, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); AppJob.idle()
        val saved = activity.getString(R.string.camera_archive_video_clip_saved)
        HomeJobs.waitFor({ "card in ${HomeJobs.fragments(activity).map { it.view?.let(HomeJobs::texts) }}" }) {
            HomeJobs.fragments(activity).any { it is DialogFragment && it.view?.let(HomeJobs::texts)?.contains(saved) == true }
        }
    }
}
