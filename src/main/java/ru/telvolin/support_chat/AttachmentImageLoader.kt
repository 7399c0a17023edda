/*
 * Callback that loads a cached image URI into the fragment's image view. On an error it shows the
 * gallery attachment icon instead. A null value, or one without a uri, does nothing.
 */
package ru.telvolin.support_chat

import ru_telvolin.chat_domain.R

class AttachmentImageLoader(
    private val fragment: ShowImageFragment
) : (CacheUri?) -> Unit {

    override fun invoke(it: CacheUri?) {
        it?.uri?.let { cache ->
            fragment.imageLoader.load(
                fragment.requireBinding().image,
                cache,
                imageFileInfo = null,
                imageBitmap = null,
                placeholderResId = 0,
                errorDrawableResId = R.drawable.chat_sdk_ic_chat_attachment_gallery,
                isCircleCrop = false,
                isCrossfade = false,
                crossfadeDuration = 0,
            )
            // Sets the zoom back to 1.0 after each load starts, so every image opens at its base
            // scale.
            fragment.requireBinding().image.setZoom(1.0f)
        }
    }
}
