/*
 * Each call resolves the ChatDatabaseWrapper from ServiceLocator's container and wraps it in a new
 * ServiceLocalSource.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatRepositoryFactory : () -> ServiceLocalSource {

    /**
     * @return [ServiceLocalSource] над [ChatDatabaseWrapper]
     */
    override fun invoke(): ServiceLocalSource {
        return ServiceLocalSource(ServiceLocator.container.get<ChatDatabaseWrapper>(typeOf<ChatDatabaseWrapper>()))
    }
}
