package ru.telvolin.support_chat

import android.net.Uri

class PhotoUriBinder(
    private val owner: CameraPreviewFragment,
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // The SDK's image loader (networkLazy is the fragment's network monitor, not a loader).
        val chatImageLoader = ChatImageLoaderFactory()
        // Without a binding this throws instead of skipping the load.
        val binding = owner.binding
            ?: throw IllegalArgumentException("Binding mustn't be null")
        // A null uri is passed on as null.
        chatImageLoader.load(binding.photo, uri?.toString(), null, null, 0, 0, false, false, 0)
    }
}
