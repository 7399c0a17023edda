package com.briletec.requests.http.imageloader.model

import android.graphics.drawable.Drawable
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.http.HttpImageRequest
import kotlinx.coroutines.Deferred

/** Where a delivered image came from; RESETOR marks the empty image put back when an item leaves the range. */
enum class ImageSource { RESETOR, CACHE, REQUEST }

/** One image an item asks for: the request that loads it, keyed by url. */
data class ImageOptions(
    val request: HttpImageRequest,
    val imageId: Any = Any(),
    val callback: RequestCallback? = null,
    val url: String = request.url
)

/** The item (by position and id) that waits for an image. */
data class ModelInfo(val index: Int, val id: Any = index)

data class IndexedSettings(val index: Int, val setting: ImageOptions) {
    val modelInfo get() = ModelInfo(index, setting.imageId)
}

/** A running image request and every item waiting for it. */
class ImageRequestData(
    val bitmapDeferred: Deferred<ResponseInfo<Drawable>>,
    val modelInfo: MutableList<ModelInfo>,
    val imageId: Any
)

interface DownloadableImageProvider {
    fun provideImage(): Set<ImageOptions>?
}

interface DownloadableImageConsumer {
    fun consumeImage(image: DownloadableImage)
}

interface DownloadableImageController : DownloadableImageProvider, DownloadableImageConsumer

class IndexedDownloadableImageController(val index: Int, val downloadableImageController: DownloadableImageController?)
