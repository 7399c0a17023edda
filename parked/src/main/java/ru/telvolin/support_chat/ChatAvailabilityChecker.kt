package ru.telvolin.support_chat

import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener

class ChatAvailabilityChecker(
    internal val configRepository: ChatApi,
    internal val chatAvailableListener: ChatAvailableListener?,
    internal val supportAppMetrica: MetricaEventSender
) : Fx<ChatCoroutineScopeHolder> {
    /**
     * Returns at once; the result arrives later from the holder's scope.
     */
    override fun ChatCoroutineScopeHolder.invoke() {

        scope.launch {
            fun available() {
                chatAvailableListener?.onResult(available = true)
                // The metric is sent even when no listener is set.
                supportAppMetrica {
                    sendEvent("Module Support Available", "result", svResult_ModuleSupportAvailable_Success)
                }
            }

            fun notAvailable() {
                chatAvailableListener?.onResult(available = false)
                supportAppMetrica {
                    sendEvent(
                        "Module Support Available",
                        "result",
                        svResult_ModuleSupportAvailable_NotAvailable
                    )
                }
            }
            // A thrown check is reported exactly like a false result: same listener call and
            // metric.
            runSuspendCatching { configRepository.checkAvailability() }.onSuccess { isAvailable ->
                if (isAvailable) available()
                else notAvailable()
            }.onFailure {
                notAvailable()
            }
        }
    }
}
