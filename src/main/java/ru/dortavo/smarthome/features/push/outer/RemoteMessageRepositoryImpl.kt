/*
 * Passes incoming messages to subscribers in memory. The flow has no replay and no buffer, so add
 * suspends until every current collector receives the message. Messages emitted while nobody
 * collects are lost, and later subscribers never see them.
 */
package ru.dortavo.smarthome.features.push.outer

import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.dortavo.smarthome.features.contract.inject.PerFeature

/**
 * Реализация [RemoteMessageRepository].
 * */
@PerFeature
class RemoteMessageRepositoryImpl @Inject constructor() : RemoteMessageRepository {

    /**
     * Внутренняя шина для сообщений.
     * */
    private val _messages = MutableSharedFlow<RemoteMessage>()

    /**
     * [_messages] в публичном доступе только для чтения.
     * */
    override val messages: SharedFlow<RemoteMessage> = _messages.asSharedFlow()

    override suspend fun add(message: RemoteMessage) {
        _messages.emit(message)
    }
}
