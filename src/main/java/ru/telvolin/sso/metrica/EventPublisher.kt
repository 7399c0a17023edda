/*
 * Enriches analytics events with local account data and forwards them to two listeners: the one
 * given at construction on the caller's thread, the settable one through SsoUtils.runOnMainThread.
 */
package ru.telvolin.sso.metrica

import java.util.Locale
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.usecases.LocalAccountStore
import ru.telvolin.sso.utils.SsoUtils

internal class EventPublisher(
    private val localUserUseCase: LocalAccountStore,
    private val mtsEventListener: SSOEventListener?,
) : SSOEventPublisher {

    private var listener: SSOEventListener? = null

    override fun onNewEvent(event: SSOEvent) {
        // Without a local account the user fields keep their defaults, such as userAuth 0;
        // numberType and accountType both take the lowercased account type.
        localUserUseCase.localAccount?.let { localAccount ->
            val userData = SSOAccount(localAccount)
            event.userAuth = 1
            event.userId = userData.guid
            event.abonent = userData.operator
            event.numberType = userData.type.lowercase(Locale.ROOT)
            event.accountType = userData.type.lowercase(Locale.ROOT)
        }
        mtsEventListener?.onNewEvent(event)
        listener?.let {
            SsoUtils.runOnMainThread {
                it.onNewEvent(event)
            }
        }
    }

    override fun setListener(listener: SSOEventListener?) {
        this.listener = listener
    }
}
