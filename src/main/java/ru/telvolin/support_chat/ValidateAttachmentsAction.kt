/*
 * Classifies picked attachments and sends the valid ones. Each item's content is checked by
 * validateGalleryImageUseCase, and the results are split by result type. Size and format failures
 * are reported to metrics and as one UI event per failure kind, and the ValidFile items go to
 * sendImagesFromGallery. Results of any other type are neither reported nor sent.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ValidateAttachmentsAction(
    private val items: List<ContentUri>,
    private val presenter: ChatViewModel
) {
    suspend operator fun invoke() {
        val results = items
            .associateWith { item ->
                val uriHolder = UriHolder(item.content)
                presenter.validateGalleryImageUseCase.processFile(uriHolder)
            }
        val images = results
            .filter { it.value is ValidFile }
            .keys
        val iso = results
            .filter { it.value is UploadErrorResult }
            .keys
        val notImage = results
            .filter { it.value is UnsupportedFileType }
            .keys
        iso.forEach { file ->
            val fileName = presenter.getFileName(file.content)
            presenter.supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromGalleryFailure(
                fileFormat = fileName,
                error = "Wrong size"
            ))
        }
        notImage.forEach { file ->
            val fileName = presenter.getFileName(file.content)
            presenter.supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromGalleryFailure(
                fileFormat = fileName,
                error = "Wrong format"
            ))
        }
        // The event leaves out names that resolveFileName cannot resolve, while the metric above
        // still fires for those files.
        if (iso.isNotEmpty()) {
            presenter.uiEvents.emit(
                IncompressibleMultipleImages(
                    iso.mapNotNull { presenter.chatFileUtils.resolveFileName(it.content) }
                )
            )
        }
        if (notImage.isNotEmpty()) {
            presenter.uiEvents.emit(
                MultipleUnsupportedType(
                    notImage.mapNotNull { presenter.chatFileUtils.resolveFileName(it.content) }
                )
            )
        }
        // This call runs even when no item is valid, with an empty list.
        presenter.sendImagesFromGallery(images.map { android.net.Uri.parse(it.content) })
    }
}
