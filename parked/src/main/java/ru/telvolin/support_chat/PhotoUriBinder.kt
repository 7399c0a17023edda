package ru.telvolin.support_chat

import android.net.Uri

class PhotoUriBinder(
    private val owner: CameraPreviewFragment,
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        val chatImageLoader by owner.networkLazy
        // Without a binding this throws instead of skipping the load.
        val binding = owner.binding
            ?: throw IllegalArgumentException("Binding mustn't be null")
        // A null uri is passed on as null.
        chatImageLoader.load(binding.photo, uri?.toString())
    }
}
