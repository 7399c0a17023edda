package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf

object ChatStoreProvider : Function0<ChatFileUtils> {
    override fun invoke(): ChatFileUtils {
        val serviceLocator = ConstantsHolder.locator

        val contextObj = serviceLocator.resolve<Any>(typeOf<Context>())
        val context = contextObj as Context

        val chatMarkerObj = serviceLocator.resolve<Any>(typeOf<ChatMarker5>())
        val chatMarker = chatMarkerObj as ChatMarker5

        // Builds a new ChatFileUtils from the located Context and ChatMarker5 on every call.
        return ChatFileUtils(context, chatMarker)
    }
}
