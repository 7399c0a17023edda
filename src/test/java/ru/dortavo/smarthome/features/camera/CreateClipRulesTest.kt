/*
 * Runs the clip service with its collaborators swapped for fakes. A proxy archive repository
 * answers createClip with one clip and every other call with another, a recording downloader logs
 * urls, and real preference stores hold the saved-video status. run subscribes an undispatched
 * collector to the results flow before calling createClip, then returns the collected results with
 * the stored status. The last case starts the service through onStartCommand instead, with a
 * repository that never answers.
 */
package ru.dortavo.smarthome.features.camera

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.preferences.PreferencesStoreImpl
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CreatedCloudClip
import ru.dortavo.smarthome.features.camera.domain.CreatedCloudClip.CreateClipStatus
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService.SaveClipResult

/** The clip service's answers when the cloud fails the clip, keeps it pending, or the phone lacks room for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateClipRulesTest {

    /**
     * Lives as long as the test instance, so in the first test it gathers downloads from both
     * runs.
     */
    private val downloads = mutableListOf<String>()
    /**
     * Set by run so a test can inspect the service afterwards, as the stop check does.
     */
    private lateinit var service: CreateClipService

    /** The service with the cloud answering [created] to the request and then [described] to each status check. */
    private fun run(created: CreatedCloudClip, described: CreatedCloudClip? = null): Pair<List<SaveClipResult>, String?> {
        val service = Robolectric.buildService(CreateClipService::class.java).get().also { this.service = it }
        // The proxy tells methods apart only by name: createClip gets created, and every other
        // method, status checks included, gets described, which may be null.
        service.archiveRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ArchiveRepository::class.java)) { _, m, _ ->
            if (m.name == "createClip") created else described
        } as ArchiveRepository
        service.videoClipDownloader = object : VideoClipDownloader {
            override fun downloadVideo(clip: CreatedCloudClip) { downloads += clip.url!! }
            override fun cancelVideoDownload() { downloads += "cancelled" }
        }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("clips", Context.MODE_PRIVATE)
        service.featuresPreferencesStore = PreferencesStoreImpl(prefs, Gson()).let { FeaturesPreferencesStore(it, it, prefs) }
        val results = mutableListOf<SaveClipResult>()
        runBlocking {
            // UNDISPATCHED with Unconfined starts the collector on this thread right away, so it
            // is subscribed before createClip runs.
            val collecting = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { service.saveVideoResult.collect { results += it } }
            service.createClip(1000, 9000)
            // createClip has returned by this point, so cancelling only ends the collection loop.
            collecting.cancel()
        }
        return results to service.featuresPreferencesStore.getSaveVideoStatus()
    }

    /**
     * Builds a clip with id 7; only status, url and size vary between cases.
     */
    private fun clip(status: CreateClipStatus, url: String? = null, size: Long? = null) = CreatedCloudClip(7, "c", url, size, status)

    @Test
    fun `a failed clip ends in a creation error, a pending one is checked again until done, and no room ends in no space`() {
        val error = SaveClipResult.CreateClipError(SaveClipResult.CreateClipError.Error.CREATE_ERROR)
        assertEquals(listOf(SaveClipResult.StartCreatingClip, error) to "none", run(clip(CreateClipStatus.ERROR)))
        // Done without a url is not ready yet: checked again; the phone has no free space reported, so nothing downloads.
        val noSpace = SaveClipResult.CreateClipError(SaveClipResult.CreateClipError.Error.NO_SPACE)
        assertEquals(listOf(SaveClipResult.StartCreatingClip, noSpace) to "none",
            run(clip(CreateClipStatus.DONE), described = clip(CreateClipStatus.DONE, "https://c/7.mp4", 10)))
        assertEquals(emptyList<String>(), downloads)
    }

    @Test
    fun `a pending clip the cloud gives no id ends in a creation error and the service stops itself`() {
        val error = SaveClipResult.CreateClipError(SaveClipResult.CreateClipError.Error.CREATE_ERROR)
        assertEquals(listOf(SaveClipResult.StartCreatingClip, error) to "none",
            run(CreatedCloudClip(null, "c", null, null, CreateClipStatus.PENDING)))
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun `a clip creation the user cancels while the cloud works on it stops the service`() {
        val service = Robolectric.buildService(CreateClipService::class.java).get()
        // A suspend method's proxy that returns COROUTINE_SUSPENDED suspends its caller, and
        // nothing resumes it, so creation stays in progress until it is cancelled.
        service.archiveRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ArchiveRepository::class.java)) { _, _, _ ->
            COROUTINE_SUSPENDED // the cloud has not answered yet
        } as ArchiveRepository
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("clips", Context.MODE_PRIVATE)
        service.featuresPreferencesStore = PreferencesStoreImpl(prefs, Gson()).let { FeaturesPreferencesStore(it, it, prefs) }
        // The start and end times go in as Long extras under the service's own keys, with start id
        // 1.
        service.onStartCommand(Intent().putExtra(CreateClipService.START_TIME, 1000L).putExtra(CreateClipService.END_TIME, 9000L), 0, 1)
        service.cancelVideoCreation()
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf)
    }
}
