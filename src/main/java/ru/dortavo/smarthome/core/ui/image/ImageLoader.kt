package ru.dortavo.smarthome.core.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.core.ui.R

/**
 * Generic image loader interface for loading images into ImageView
 */

interface ImageLoader {
    /**
     * Sets the target ImageView and starts a new loading request.
     */
    fun with(view: ImageView): ImageLoader

    /**
     * Sets the model to load.
     */
    fun load(model: Any?): ImageLoader

    /**
     * Sets a placeholder drawable to display while the image is loading.
     */
    fun placeholder(drawable: Drawable?): ImageLoader

    /**
     * Same as the Drawable overload, but takes a resource id.
     */
    fun placeholder(@DrawableRes resId: Int): ImageLoader

    /**
     * Sets a drawable to display if the load fails.
     */
    fun error(@DrawableRes resId: Int): ImageLoader

    /**
     * Shorthand for error() with the generic placeholder, so implementations only need to provide
     * error().
     */
    fun defaultImageError(): ImageLoader {
        return error(R.drawable.ic_placeholder_default)
    }

    /**
     * Shorthand for error() with the round avatar used when no photo is available.
     */
    fun avatarImageError(): ImageLoader {
        return error(R.drawable.ic_avatar_gender_unknown_round)
    }

    /**
     * Applies a center crop transformation.
     */
    fun centerCrop(): ImageLoader

    /**
     * Applies a fit center transformation.
     */
    fun fitCenter(): ImageLoader

    /**
     * Applies a circle crop transformation.
     */
    fun circleCrop(): ImageLoader

    /**
     * Applies a radius corners transformation.
     * @param radius Corner radius in pixels.
     */
    fun roundedCorners(radius: Int): ImageLoader

    /**
     * Applies a blur transformation.
     */
    fun blur(): ImageLoader

    /**
     * Enables animation when an image is loaded.
     */
    fun withCrossFade(): ImageLoader

    /**
     * Overrides the target size.
     * @param size Width and height in pixels.
     */
    fun override(size: Int): ImageLoader

    /**
     * Sets callbacks for resource loading success and failure.
     */
    fun setCallbacks(
        onResourceReady: ((resource: Any?) -> Unit)? = null,
        onLoadFailed: ((error: Any?) -> Unit)? = null
    ): ImageLoader

    /**
     * Executes the image loading into the specified ImageView.
     */
    fun into(view: ImageView)

    /**
     * Clears (cancels) loading and resets the ImageView.
     */
    fun clear(imageView: ImageView)

    /**
     * Loads the image at the given URL as a Bitmap.
     */
    suspend fun loadBitmap(context: Context, url: String): Bitmap?
}
