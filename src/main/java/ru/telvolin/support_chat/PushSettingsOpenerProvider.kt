/*
 * Builds a PushSettingsOpener from ConstantsHolder. The Context is taken with resolve, while the
 * DeeplinkHandler and ChatLogger come from resolveOrNull and may be passed in as null.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

object PushSettingsOpenerProvider : Function0<PushSettingsOpener> {
    override fun invoke(): PushSettingsOpener {
        val provider = ConstantsHolder.INSTANCE
        return PushSettingsOpener(
            provider.resolve<Context>(typeOf<Context>()), provider.resolveOrNull<DeeplinkHandler>(typeOf<DeeplinkHandler>()), provider.resolveOrNull<ChatLogger>(typeOf<ChatLogger>())
        )
    }
}
