/*
 * Runs a one-shot chat availability check and reports the outcome two ways: to the optional
 * listener and as a metric event. Invoke is an extension on ChatCoroutineScopeHolder, so it needs
 * a holder as receiver. It returns at once while the check runs in a coroutine launched in that
 * holder's scope.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.cancellation.CancellationException
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener

class ChatAvailabilityChecker(
    internal val configRepository: ChatApi,
    internal val chatAvailableListener: ChatAvailableListener?,
    internal val supportAppMetrica: MetricaEventSender
) {
    operator fun ChatCoroutineScopeHolder.invoke() {

        scope.launch {
            fun available() {
                // With no listener, only the metric event is sent.
                chatAvailableListener?.onResult(available = true)
                supportAppMetrica.sendEvent(ChatMetricaEvent.ChatAvailable)
            }

            fun notAvailable() {
                chatAvailableListener?.onResult(available = false)
                supportAppMetrica.sendEvent(ChatMetricaEvent.ChatNotAvailable)
            }
            // A thrown check is reported exactly like a false result: same listener call and
            // metric. Cancellation is not a result and propagates.
            val isAvailable = try {
                configRepository.checkAvailability()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (isAvailable) available()
            else notAvailable()
        }
    }
}
