/*
 * Only holds a ChatDateTimeHelper exposed internally, and defines no methods.
 */
package ru.telvolin.support_chat

class ImageMessageMapper(
    internal val dateTimeHelper: ChatDateTimeHelper
) {
}
