/*
 * Loads one image for Glide through an asynchronous Retrofit call and hands Glide a stream that
 * decodes the Base64 body as it is read. The loadData method sets the two shared fields: call is
 * kept so cancel can stop the request, and stream is kept so cleanup can close it. HTTP errors and
 * transport failures both end in onLoadFailed, and only a successful response reaches onDataReady.
 */
package ru.dortavo.smarthome.features.camera.data.glide.landedex

import android.util.Base64
import android.util.Base64InputStream
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.ByteArrayInputStream
import java.io.InputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage

/**
 * Glide fetcher for one Landedex image at a width already fixed by the loader, so Glide's target
 * size plays no part here.
 */
class LandedexImageDataFetcher(
    val retrofit: Retrofit,
    val icon: LandedexImage,
    val width: Int,
    private val networkStatusProvider: NetworkStatusProvider,
) : DataFetcher<InputStream> {
    /**
     * A fresh service proxy is built from the given Retrofit for each fetcher instance.
     */
    private val rest = retrofit.create(IconRest::class.java)
    private var call: Call<ImageData>? = null
    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // The call is queued asynchronously, so its callbacks run later and are not on this stack.
        val localCall = rest.getIconData(icon.id, width).apply {
            enqueue(object : Callback<ImageData> {
                override fun onResponse(call: Call<ImageData?>, response: Response<ImageData?>) {
                    if (response.isSuccessful) {
                        // The image arrives as a Base64 string and is decoded while it is read
                        stream = response.body()?.binaries
                            ?.let { Base64InputStream(ByteArrayInputStream(it.toByteArray()), Base64.DEFAULT) }

                        // If the body or its binaries field is null, stream stays null and that
                        // null is passed to onDataReady.
                        callback.onDataReady(stream)
                    } else {
                        // A non-2xx status is reported as an HttpException that wraps the whole
                        // response.
                        callback.onLoadFailed(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ImageData?>, t: Throwable) {
                    // Network-level failures are converted through throwableCast, which also
                    // receives the call and the current network status.
                    callback.onLoadFailed(SmartHomeExceptions.throwableCast(t, call, networkStatusProvider))
                }
            })
        }
        // This is stored after enqueue returns, so cancel only reaches the request once loadData
        // has finished.
        call = localCall
    }

    override fun cleanup() {
        // This closes the decoding stream, which in turn closes the underlying byte stream.
        stream?.close()
        stream = null
    }

    override fun cancel() {
        call?.cancel()
        call = null
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }
}
