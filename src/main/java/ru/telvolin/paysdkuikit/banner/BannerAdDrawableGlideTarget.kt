package ru.telvolin.paysdkuikit.banner

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Hands a loaded background image to [onLoaded], and the cleared state (null) to [onCleared]. */
internal class BannerAdDrawableGlideTarget(
    private val onLoaded: (Drawable?) -> Unit,
    private val onCleared: (Drawable?) -> Unit,
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onLoaded(resource)

    override fun onLoadCleared(placeholder: Drawable?) = onCleared(placeholder)
}
