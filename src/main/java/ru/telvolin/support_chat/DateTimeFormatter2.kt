/*
 * Holder that only exposes a ChatDateTimeHelper and adds no behavior of its own.
 */
package ru.telvolin.support_chat

class DateTimeFormatter2(
    val dateTimeHelper: ChatDateTimeHelper
)
