package ru.telvolin.support_chat

/**
 * The JPEG qualities an attached photo is compressed with, tried in this order until the result
 * fits the attachment limit of 25 MiB.
 */
enum class CompressionStep(val quality: Int, val maxBytes: Int) {
    HIGH(90, MAX_ATTACHMENT_BYTES),
    MEDIUM(70, MAX_ATTACHMENT_BYTES),
    LOW(50, MAX_ATTACHMENT_BYTES),
    LOWEST(30, MAX_ATTACHMENT_BYTES),
}

private const val MAX_ATTACHMENT_BYTES = 26214400
