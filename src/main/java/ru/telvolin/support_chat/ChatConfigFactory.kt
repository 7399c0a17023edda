/*
 * Builds a new SurveyRepository on each call from the shared ConstantsHolder container. The
 * database wrapper and user id must resolve, while a missing SlaveId becomes a null id.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

class ChatConfigFactory : () -> SurveyRepository {
    override fun invoke(): SurveyRepository {
        val container = ConstantsHolder.container
        return SurveyRepository(
            container.resolve<Any>(typeOf<ChatDatabaseWrapper>()) as ChatDatabaseWrapper,
            container.resolve(typeOf<UserId>()) as UserId,
            (container.resolveOrNull(typeOf<SlaveId>()) as SlaveId?)?.id,
        )
    }
}
