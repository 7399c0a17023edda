/*
 * Loads a camera preview for Glide by running a coroutine on the injected scope. The coroutine
 * fetches the body by URL and passes its byte stream to onDataReady. The job is kept so cancel can
 * stop the fetch, and the stream is kept so cleanup can close it.
 */
package ru.dortavo.smarthome.features.camera.data.glide.zentarix

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource
import ru.dortavo.smarthome.features.camera.domain.image.ZentarixImage

class ZentarixImageDataFetcher(
    private val zentarixDataSource: ZentarixDataSource,
    private val image: ZentarixImage,
    private val dataScope: CoroutineScope,
) : DataFetcher<InputStream> {
    private var fetchJob: Job? = null
    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        fetchJob = dataScope.launchSuspendCatching(onFailure = {
            callback.onLoadFailed(it as? Exception ?: IllegalArgumentException("Can't load zentarix image ${image.url}"))
        }) {
            val body = zentarixDataSource.getPreview(image.url)
            // The stream is stored before it is delivered, so cleanup can still close it after
            // Glide finishes reading.
            stream = body.byteStream()
            callback.onDataReady(stream)
        }
    }

    override fun cleanup() {
        stream?.close()
        stream = null
    }

    override fun cancel() {
        // Cancelling the job stops the fetch while it is still running. Afterward fetchJob is
        // cleared, so a second cancel does nothing.
        fetchJob?.cancel()
        fetchJob = null
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
