/*
 * Builds a new DraftStorage on each call from the Context, UserId and ChatDateTimeHelper held in
 * the shared container, each fetched with a required lookup.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

object ServiceProvider : () -> DraftStorage {
    override fun invoke(): DraftStorage {
        val container = ConstantsHolder.container
        return DraftStorage(
            container.get(typeOf<Context>()) as Context,
            container.get(typeOf<UserId>()) as UserId,
            container.get(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper
        )
    }
}
