package ru.telvolin.support_chat

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition

/** Reports an image the chat failed to load to the host's logger. */
class ImageLoadListener(private val loader: ChatImageLoader) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        loader.logger?.e(result.throwable, "Image load failed: ${request.data}", "ChatImageLoader")
    }
}

/** The cross-fade the chat's images appear with. */
val CrossfadeTransitionFactory = CrossfadeTransition.Factory()
