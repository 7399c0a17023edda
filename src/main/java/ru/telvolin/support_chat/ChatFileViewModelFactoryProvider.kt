/*
 * Each call resolves ChatFileUtils and ChatEventMarker3 from the shared container and wraps them
 * in a new ChatFileViewModelFactory.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatFileViewModelFactoryProvider : () -> ChatFileViewModelFactory {
    override fun invoke(): ChatFileViewModelFactory {
        // The casts throw ClassCastException if the container yields another type.
        val chatFileUtils = ConstantsHolder.container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        val analytics = ConstantsHolder.container.resolve(typeOf<ChatEventMarker3>()) as ChatEventMarker3
        return ChatFileViewModelFactory(chatFileUtils, analytics)
    }
}
