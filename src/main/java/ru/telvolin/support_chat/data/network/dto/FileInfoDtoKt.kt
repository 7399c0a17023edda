package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.Attachment

/**
 * Passes link, name and size by position, so this order must match Attachment's constructor.
 */
internal fun FileInfoDto.toFileInfo(): Attachment = Attachment(
    downloadLink,
    originalFilename,
    size
)
