/*
 * Holds the settings and host callbacks for one support chat setup in a single immutable object.
 * The Context is held through a WeakReference, so the config never keeps it alive, and a reader
 * can get null from it. Nullable parameters are optional hooks or texts. The user id, the token
 * provider, productId, faqUrl and the phone number list must always be given, and the list may be
 * empty. FaqUrlFactory reads faqUrl from this object.
 */
package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider
import ru.telvolin.support_chat.publicapi.HostSupportConfig
import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler
import ru.telvolin.support_chat.publicapi.interfaces.TrustedCertificates
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings
import ru.telvolin.support_chat.publicapi.settings.ChatUrl
import java.lang.ref.WeakReference

/**
 * Every property is a val, so a changed setting needs a new instance.
 */
class SupportChatConfig(
        val context: WeakReference<Context>,
        val userId: UserId,
        val idTokenProvider: ChatIdTokenProvider,
        val productId: String,
        val debugSettings: ChatDebugSettings?,
        val customizer: ChatCustomizer?,
        val metricaEventHandler: SupportMetricaEventHandler?,
        val deeplinkHandler: DeeplinkHandler?,
        val permissionHandler: PermissionHandler?,
        val reloginHandler: ChatReloginHandler?,
        val availableListener: ChatAvailableListener?,
        logger: ChatLogger?,
        val logDataSource: UserLogDataSource?,
        val sessionTitle: String?,
        val chatUrl: ChatUrl?,
        val faqUrl: String,
        val chatSubtitle: String?,
        val chatFooter: String?,
        val userMessage: UserMessage?,
        val initialScreenItem: InitialScreenItem?,
        val hostSupportConfig: HostSupportConfig?,
        val supportPhoneNumbers: List<PhoneNumberItem>,
        val faqUrlProvider: FaqUrlProvider?,
        val appealsStyleConfigProvider: AppealsStyleConfigProvider?,
        val trustedCertificates: TrustedCertificates?,
        val referrer: String?,
) {
    /**
     * logger is a plain constructor parameter copied into this property, so it is fixed at
     * construction just like the val parameters.
     */
    val logger: ChatLogger? = logger
}
