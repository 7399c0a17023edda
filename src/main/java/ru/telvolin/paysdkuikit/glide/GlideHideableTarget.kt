package ru.telvolin.paysdkuikit.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** An image target that shows its view only while an image is loaded into it. */
class GlideHideableTarget(view: ImageView) : CustomViewTarget<ImageView, Drawable>(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
        view.visibility = View.VISIBLE
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(null)
        view.visibility = View.GONE
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(null)
        view.visibility = View.GONE
    }

    /** Visibility of the view before any image arrives. */
    fun updateStartVisibility(visibility: Int) {
        view.visibility = visibility
    }
}
