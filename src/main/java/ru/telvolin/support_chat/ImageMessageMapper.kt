package ru.telvolin.support_chat

internal class ImageMessageMapper(
    internal val dateTimeHelper: ChatDateTimeHelper
) {
}
