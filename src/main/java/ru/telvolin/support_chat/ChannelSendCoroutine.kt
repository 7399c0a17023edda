package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Возвращает корутину, отправляющую единичное событие [value] в канал [channel].
 */
internal fun <T> sendToChannel(channel: Channel<T>, value: T): suspend CoroutineScope.() -> Unit = {
    channel.send(value)
}
