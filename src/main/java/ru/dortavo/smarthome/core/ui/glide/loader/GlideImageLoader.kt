/*
 * Builds Glide requests through a fluent chain whose progress lives in one mutable field. with()
 * stores a request manager, load() turns it into a request builder, each option method swaps in
 * the configured builder, and into() starts the load and clears the field. Calls made out of this
 * order meet the wrong type and leave the field null, so the rest of the chain does nothing.
 * loadBitmap fetches a bitmap on its own, outside the chain.
 */
package ru.dortavo.smarthome.core.ui.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.dortavo.smarthome.core.ui.glide.transformation.BlurTransformation
import ru.dortavo.smarthome.core.ui.image.ImageLoader

/**
 * Implementation of [ImageLoader] using Glide
 */
class GlideImageLoader @Inject constructor() : ImageLoader {
    // RequestManager after with(), RequestBuilder after load(), null after into()
    private var currentModel: Any? = null

    override fun with(view: ImageView): GlideImageLoader {
        // Starts a new chain and discards any unfinished one, so one instance carries one chain at
        // a time.
        currentModel = Glide.with(view)
        return this
    }

    /**
     * Acts only while the field holds the request manager, which is between with() and load().
     * After load() or into(), nothing is cleared.
     */
    override fun clear(imageView: ImageView) {
        (currentModel as? RequestManager)?.clear(imageView)
    }

    override suspend fun loadBitmap(context: Context, url: String): Bitmap? =
        withContext(Dispatchers.IO) {
            // submit().get() blocks until the bitmap is decoded, so it runs on the IO dispatcher
            // rather than on the caller's thread. A failed load surfaces as an exception thrown by
            // get().
            Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        }

    override fun load(model: Any?): GlideImageLoader {
        this.currentModel = (currentModel as? RequestManager)?.load(model)
        return this
    }

    override fun circleCrop(): GlideImageLoader {
        currentModel = (currentModel as? RequestBuilder<*>)?.circleCrop()
        return this
    }

    override fun centerCrop(): GlideImageLoader {
        currentModel = (currentModel as? RequestBuilder<*>)?.centerCrop()
        return this
    }

    override fun fitCenter(): ImageLoader {
        currentModel = (currentModel as? RequestBuilder<*>)?.fitCenter()
        return this
    }

    override fun roundedCorners(radius: Int): GlideImageLoader {
        // transform() replaces transformations set earlier on the builder, such as a crop, rather
        // than adding to them.
        currentModel = (currentModel as? RequestBuilder<*>)?.transform(RoundedCorners(radius))
        return this
    }

    override fun placeholder(resId: Int): GlideImageLoader {
        currentModel = (currentModel as? RequestBuilder<*>)?.placeholder(resId)
        return this
    }

    override fun placeholder(drawable: Drawable?): GlideImageLoader {
        currentModel = (currentModel as? RequestBuilder<*>)?.placeholder(drawable)
        return this
    }

    override fun error(resId: Int): GlideImageLoader {
        currentModel = (currentModel as? RequestBuilder<*>)?.error(resId)
        return this
    }

    override fun override(size: Int): GlideImageLoader {
        currentModel = (currentModel as? RequestBuilder<*>)?.override(size)
        return this
    }

    override fun setCallbacks(
        onResourceReady: ((Any?) -> Unit)?,
        onLoadFailed: ((Any?) -> Unit)?
    ): GlideImageLoader {
        // Both callbacks receive the request model, such as the loaded URL, not the decoded
        // resource.
        currentModel = (currentModel as? RequestBuilder<Any>)?.listener(object : RequestListener<Any> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Any>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed?.invoke(model)
                // Returning false lets Glide go on to show the error drawable in the target.
                return false
            }

            override fun onResourceReady(
                resource: Any,
                model: Any,
                target: Target<Any>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onResourceReady?.invoke(model)
                // Returning false lets Glide still deliver the resource to the target, so the view
                // updates as usual.
                return false
            }
        })
        return this
    }

    override fun blur(): GlideImageLoader {
        val builder = currentModel as? RequestBuilder<*>
        @Suppress("UNCHECKED_CAST")
        val previous = builder?.transformations?.get(Bitmap::class.java) as? Transformation<Bitmap>
        // MultiTransformation applies its parts in order, so roundedCorners(16).blur() rounds
        // first and then blurs. A plain transform() would drop the rounding.
        currentModel = if (previous != null) {
            builder?.transform(MultiTransformation(previous, BlurTransformation()))
        } else {
            builder?.transform(BlurTransformation())
        }
        return this
    }

    override fun withCrossFade(): GlideImageLoader {
        @Suppress("UNCHECKED_CAST")
        currentModel = (currentModel as? RequestBuilder<Drawable>)?.transition(DrawableTransitionOptions.withCrossFade())
        return this
    }

    override fun into(view: ImageView) {
        (currentModel as? RequestBuilder<*>)?.into(view)
        currentModel = null
    }
}
