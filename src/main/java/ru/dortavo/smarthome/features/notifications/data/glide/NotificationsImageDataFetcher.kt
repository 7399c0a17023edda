/*
 * Fetches a notification preview image for Glide. It sends the holder's preview URL with the
 * target size appended, takes the Base64 binaries of the first preview in the response, and passes
 * the decoded bytes to Glide as a ByteBuffer. The request runs asynchronously through Retrofit's
 * enqueue, and the pending call is kept so that cancel can abort it. Missing data, an HTTP error
 * and a transport failure all end in onLoadFailed, with the exception mapped by
 * SmartHomeExceptions.
 */
package ru.dortavo.smarthome.features.notifications.data.glide

import android.util.Base64
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.nio.ByteBuffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.models.Base64PreviewHolder
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRest
import ru.dortavo.smarthome.features.notifications.data.remote.PreviewsRemote

class NotificationsImageDataFetcher(
    retrofit: Retrofit,
    private val networkStatusProvider: NetworkStatusProvider,
    private val base64PreviewHolder: Base64PreviewHolder,
    private val width: Int,
    private val height: Int
) : DataFetcher<ByteBuffer> {

    /**
     * The REST proxy is created once for each fetcher, and the loader builds a new fetcher for
     * every load.
     */
    private val rest: NotificationsRest = retrofit.create(NotificationsRest::class.java)

    /**
     * The in-flight call, so cancel can abort it; it is null before loadData and after cancel.
     */
    private var call: Call<PreviewsRemote>? = null

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in ByteBuffer>
    ) {
        // The size is joined with '&', so previewUrl is expected to carry a query string already.
        // For example, width 200 and height 100 add '&width=200&height=100' to the URL.
        val call = rest.getPreviews(base64PreviewHolder.previewUrl + createSizeQueryParams())
        call.enqueue(object : Callback<PreviewsRemote> {
            override fun onResponse(
                call: Call<PreviewsRemote>,
                response: Response<PreviewsRemote>
            ) {
                if (response.isSuccessful) {
                    // Only the first preview is used. A null body, a null or empty list, or null
                    // binaries all give null here.
                    val r = response.body()?.previews?.firstOrNull()?.imageBinaries
                    if (r != null) {
                        ByteBuffer.wrap(Base64.decode(r, Base64.DEFAULT))?.let {
                            callback.onDataReady(it)
                        }
                    } else {
                        // Missing data is reported through onFailure so it reaches Glide the same
                        // way as transport errors.
                        onFailure(call, RuntimeException("Preview image data is missing"))
                    }
                } else {
                    // The error body text becomes the exception message; the message is null when
                    // there is no error body.
                    onFailure(call, RuntimeException(response.errorBody()?.string()))
                }
            }

            override fun onFailure(call: Call<PreviewsRemote>, t: Throwable) {
                callback.onLoadFailed(
                    SmartHomeExceptions.throwableCast(
                        throwable = t,
                        call = call,
                        networkStatusProvider = networkStatusProvider
                    )
                )
            }
        })
        // The call is stored only after enqueue, so a cancel before this point finds null and does
        // nothing.
        this.call = call
    }

    private fun createSizeQueryParams(): String = "&width=$width&height=$height"

    override fun cleanup() {

    }

    override fun cancel() {
        call?.cancel()
        // Clearing the reference makes a second cancel a no-op.
        call = null
    }

    override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE
}
