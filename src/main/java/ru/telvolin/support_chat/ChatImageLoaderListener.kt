/*
 * Logs each stage of a Coil image request as a debug message under one tag, through the host
 * loader's logger; when that logger is null, every callback does nothing.
 */
package ru.telvolin.support_chat

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ChatImageLoaderListener(
    private val host: ChatImageLoader
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        host.logger?.d(message = "Image loading Started", tag = "ChatImageLoader")
    }

    override fun onCancel(request: ImageRequest) {
        host.logger?.d(message = "Image loading Cancelled", tag = "ChatImageLoader")
    }

    /**
     * Logs the whole stack trace of the failure as text, not just its message.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        host.logger?.d(
            message = "Image loading Error: ${result.throwable.stackTraceToString()}",
            tag = "ChatImageLoader"
        )
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        host.logger?.d(message = "Image Successfully Loaded", tag = "ChatImageLoader")
    }
}
