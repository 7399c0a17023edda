/*
 * Deletes the current photo URI's file by its string form; a null URI becomes the text "null".
 */
package ru.telvolin.support_chat

class SendContentCoroutine(private val composer: PhotoAttachViewModel) {
    suspend fun send() {
        val content = "${composer.photoUri.value}"
        with(composer) { preparePhotoUseCase.deleteFile(content) }
    }
}
