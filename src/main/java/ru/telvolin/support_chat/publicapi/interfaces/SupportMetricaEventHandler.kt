/*
 * Declares one callback that receives a ChatMetricaEvent through onMetricaEvent.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

interface SupportMetricaEventHandler {

    fun onMetricaEvent(event: ChatMetricaEvent)
}
