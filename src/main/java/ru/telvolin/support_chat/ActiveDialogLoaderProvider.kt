/*
 * Builds an ActiveDialogLoader from dependencies resolved by type from ConstantsHolder.INSTANCE on
 * every call; the database wrapper and user id are required.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object ActiveDialogLoaderProvider : () -> ActiveDialogLoader {
    override fun invoke(): ActiveDialogLoader {
        val primitiveFactory = ConstantsHolder.INSTANCE
        val db: ChatDatabaseWrapper = primitiveFactory.resolve(typeOf<ChatDatabaseWrapper>())
        val userId: UserId = primitiveFactory.resolve(typeOf<UserId>())
        // The SlaveId is optional, and when it is missing the loader gets a null friend id.
        val friendId: SlaveId? = primitiveFactory.resolveOrNull(typeOf<SlaveId>())
        return ActiveDialogLoader(db, userId, friendId?.id)
    }
}
