/*
 * Exposes incoming Firebase messages as a flow that many collectors can share.
 */
package ru.dortavo.smarthome.features.push.outer

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.SharedFlow

interface GetRemoteMessages {

    operator fun invoke(): SharedFlow<RemoteMessage>
}
