package ru.dortavo.smarthome.features.push.outer

import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.flow.SharedFlow

/**
 * Репозиторий входящих [RemoteMessage] сообщений.
 * */
interface RemoteMessageRepository {

    /**
     * Поток входящих сообщений.
     * */
    val messages: SharedFlow<@JvmSuppressWildcards RemoteMessage>

    /**
     * Добавляет новое сообщение в [messages].
     * */
    suspend fun add(message: RemoteMessage)
}
