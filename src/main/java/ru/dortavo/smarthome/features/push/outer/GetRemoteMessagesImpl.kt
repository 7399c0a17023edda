/*
 * Hands callers the repository's own messages flow, so every collector observes the same shared
 * stream rather than a private copy.
 */
package ru.dortavo.smarthome.features.push.outer

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow

class GetRemoteMessagesImpl @Inject constructor(
    val repository: RemoteMessageRepository,
) : GetRemoteMessages {

    override fun invoke(): SharedFlow<RemoteMessage> {
        return repository.messages
    }
}
