/*
 * Forwards each progress update of a client image into the view model's event channel, tagged with
 * that image's id.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

/** Отправка прогресса в канал событий. */
class DownloadProgressSender(
    private val viewModel: ChatSocketListener,
    private val source: ClientImageMessage,
) : (Progress) -> Unit {

    override fun invoke(progress: Progress) {
        // trySendBlocking lets this non-suspending callback wait for channel space.
        viewModel.eventChannel.trySendBlocking(
            DownloadProgressEvent(source.id, progress.value),
        )
    }
}
