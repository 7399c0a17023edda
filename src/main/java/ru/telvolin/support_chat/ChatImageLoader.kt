/*
 * Loads chat images into ImageViews through one shared Coil loader that sends network requests
 * with the given OkHttp client and can decode animated images. load takes at most one source (a
 * URL string, a file record or a bitmap), falls back to the placeholder or error drawable when
 * none is given, and derives a key for what it will show. A per-view tag holds a key so that a
 * repeat load of the same image can be skipped. When a key exists, each request's callbacks go
 * both to ImageLoadListener and to a CoilRequestListener that is given that state and key.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.util.CoilUtils
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru_telvolin.chat_domain.R

/** Loads images into [ImageView]s with Coil, using the given [OkHttpClient] for network requests. */
class ChatImageLoader(
    context: Context,
    private val chatFileUtils: ChatFileUtils,
    val logger: ChatLogger?,
    httpClient: OkHttpClient,
) : ChatMarkerBase {

    /**
     * On API 28 and up the platform ImageDecoder handles animated formats; older devices fall back
     * to Coil's GIF decoder.
     */
    private val imageLoader = ImageLoader.Builder(context)
        .components(
            ComponentRegistry.Builder()
                .add(if (Build.VERSION.SDK_INT >= 28) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
                .build(),
        )
        .okHttpClient(httpClient)
        .build()
    /**
     * A single transformation instance is shared by every circle-cropped request.
     */
    private val circleCrop = CircleCropTransformation()

    /**
     * Forwards each callback to first and then to second. This is needed because a later
     * listener() call on the builder replaces the earlier one rather than adding to it.
     */
    private fun bothListeners(first: ImageRequest.Listener, second: ImageRequest.Listener): ImageRequest.Listener =
        object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
                first.onStart(request)
                second.onStart(request)
            }

            override fun onCancel(request: ImageRequest) {
                first.onCancel(request)
                second.onCancel(request)
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                first.onError(request, result)
                second.onError(request, result)
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                first.onSuccess(request, result)
                second.onSuccess(request, result)
            }
        }
    /**
     * Throws IllegalArgumentException when more than one of imageSource, imageFileInfo and
     * imageBitmap is non-null. When all three are null it shows the placeholder, else the error
     * drawable, else clears the view.
     */
    fun load(
        target: ImageView,
        imageSource: String?,
        imageFileInfo: ChatFileInfo?,
        imageBitmap: Bitmap?,
        @DrawableRes placeholderResId: Int,
        @DrawableRes errorDrawableResId: Int,
        isCircleCrop: Boolean,
        isCrossfade: Boolean,
        @IntRange(from = 0) crossfadeDuration: Int,
    ) {
        val nonNullArguments = listOf(imageSource, imageFileInfo, imageBitmap).filterNotNull()
        require(nonNullArguments.size <= 1) {
            "Multiple sources provided: $imageSource, ${imageFileInfo?.id}, $imageBitmap"
        }

        // Per-view state remembering the key of the last successfully loaded image.
        val state = target.getTag(R.id.chatSdkImageLoaderState) as ValueHolder2?
            ?: ValueHolder2().also { target.setTag(R.id.chatSdkImageLoaderState, it) }

        // The data to load and the key identifying it (a bitmap has no key).
        val (data, key) = when {
            // Order of fallback: bitmap (no key), then placeholder, then error drawable. For
            // example, with no sources, placeholder 0 and error drawable 5, both data and key
            // become 5.
            imageSource == null -> when {
                imageFileInfo == null -> when {
                    imageBitmap != null -> imageBitmap to null
                    placeholderResId != 0 -> placeholderResId to placeholderResId
                    errorDrawableResId != 0 -> errorDrawableResId to errorDrawableResId
                    else -> null to null
                }
                else -> {
                    val path = when {
                        // A complete file is read from the cache file for its id. An incomplete
                        // one is shown only if its text parses as a file: or content: URI; any
                        // other case gives null and clears the view.
                        Progress.isComplete(imageFileInfo.position) -> chatFileUtils.createCacheFile(imageFileInfo.id).second.uri
                        imageFileInfo.text?.let { Uri.parse(it) }?.scheme in listOf("file", "content") -> imageFileInfo.text
                        else -> null
                    }
                    path to path
                }
            }
            else -> imageSource to imageSource
        }

        // If there is no data, clear the target.
        if (data == null) {
            // Cancels any request still running for this view, so a late result cannot overwrite
            // the cleared image.
            CoilUtils.dispose(target)
            target.setImageDrawable(null)
            state.value = null
            return
        }

        // If the target already has the given image, do nothing.
        if (key != null && state.value == key) {
            // Bitmaps have a null key, so they never take this shortcut and are loaded every time.
            return
        }

        // Load the new image.
        state.value = null

        val request = ImageRequest.Builder(target.context)
            .data(data)
            .target(target)
            .listener(ImageLoadListener(this))
            .apply {
                // The placeholder also serves as the error image unless errorDrawableResId is set
                // below, because the later error() call wins.
                if (placeholderResId != 0) {
                    placeholder(placeholderResId)
                    error(placeholderResId)
                }
                if (isCircleCrop) {
                    transformations(circleCrop)
                }
                if (isCrossfade) {
                    transitionFactory(CrossfadeTransitionFactory)
                }
                // Coil's crossfade(Int) installs its own crossfade transition, so a positive
                // duration replaces the factory set just above.
                if (crossfadeDuration > 0) {
                    crossfade(crossfadeDuration)
                }
                if (key != null) {
                    listener(bothListeners(ImageLoadListener(this@ChatImageLoader), CoilRequestListener(state, key)))
                }
                if (errorDrawableResId != 0) {
                    error(errorDrawableResId)
                }
            }
            .build()
        // Runs asynchronously; the result reaches the view and the listeners later.
        imageLoader.enqueue(request)
    }
}
