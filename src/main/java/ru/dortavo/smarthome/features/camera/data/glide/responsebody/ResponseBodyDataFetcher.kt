/*
 * Glide data fetcher that serves an OkHttp ResponseBody already in hand as an InputStream.
 * loadData opens the body's byte stream and reports either the stream or the failure to the
 * callback. cleanup closes whatever stream was opened.
 */
package ru.dortavo.smarthome.features.camera.data.glide.responsebody

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.InputStream
import okhttp3.ResponseBody

/** Hands Glide the stream of an already received response body; the stream is closed on cleanup. */
internal class ResponseBodyDataFetcher(private val body: ResponseBody) : DataFetcher<InputStream> {
    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            // The stream is kept in the field so cleanup can close it after Glide has used it.
            stream = body.byteStream()
            callback.onDataReady(stream)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        // Still null if loadData never ran or threw before the assignment; nothing is closed then.
        stream?.close()
        stream = null
    }

    /**
     * There is nothing to cancel, since the body has already been received.
     */
    override fun cancel() = Unit

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
