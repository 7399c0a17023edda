/*
 * Assembles a new PhotoAttachViewModelFactory from ServiceLocator. The file manager, dispatchers
 * and file utils are fetched with get, while ChatLogger is fetched with getOrNull and may be
 * passed as null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object ChatUseCasesFactory : () -> PhotoAttachViewModelFactory {
    override fun invoke(): PhotoAttachViewModelFactory {
        val container = ServiceLocator.container
        return PhotoAttachViewModelFactory(
            container.get<ChatFileManager>(typeOf<ChatFileManager>()),
            container.get<DispatchersProvider>(typeOf<DispatchersProvider>()),
            container.get<ChatFileUtils>(typeOf<ChatFileUtils>()),
            container.getOrNull<ChatLogger>(typeOf<ChatLogger>()),
        )
    }
}
