/*
 * Suspending handler that starts the download service for an archive event, then collects the
 * service's save results.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import android.content.Intent
import androidx.core.os.bundleOf
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent

class DownloadVideoEventHandler(
    private val intent: Intent,
    private val fragment: ArchiveFragment
) : suspend (ArchiveEvent) -> Unit {

    override suspend fun invoke(data: ArchiveEvent) {
        // The event's start and end times travel as intent extras, so they must be set before
        // startService below.
        intent.putExtras(
            bundleOf(
                "start_time" to data.videoStart,
                "end_time" to data.videoEnd
            )
        )
        fragment.context?.startService(intent)
        // Suspends until the result flow completes; if the service is unbound or has no flow, the
        // safe calls skip collection.
        fragment.serviceBinder?.getService()?.saveVideoResult?.collect(
            collector = SaveClipCollector<Unit>(fragment)
        )
    }
}
