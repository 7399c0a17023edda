/*
 * Builds a new ChatImageLoader on each call to invoke. It takes the Context, ChatFileUtils and
 * OkHttpClient from the shared ConstantsHolder container, looking each one up by its type.
 */
package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object ChatImageLoaderFactory : () -> ChatImageLoader {
    override fun invoke(): ChatImageLoader {
        val container = ConstantsHolder.container
        val context = container.resolve(typeOf<Context>()) as Context
        val chatFileUtils = container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
        val client = container.resolve(typeOf<OkHttpClient>()) as OkHttpClient
        // The logger is looked up with resolveOrNull, so the loader can be built with a null
        // logger, while the other three dependencies use resolve.
        val logger = container.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?
        return ChatImageLoader(
            context,
            chatFileUtils,
            logger,
            client
        )
    }
}
