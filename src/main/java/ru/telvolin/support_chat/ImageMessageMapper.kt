package ru.telvolin.support_chat

internal class ImageMessageMapper(
    private val dateTimeHelper: ChatDateTimeHelper
) {
}
