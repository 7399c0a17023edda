package ru.telvolin.support_chat

import android.content.Context
import kotlin.reflect.typeOf

object ChatStoreProvider : Function0<ChatFileUtils> {
    override fun invoke(): ChatFileUtils {
        val serviceLocator = ConstantsHolder.locator

        val contextObj = serviceLocator.resolve<Any>(typeOf<Context>())
        val context = contextObj as Context

        val chatMarkerObj = serviceLocator.resolve<Any>(typeOf<DispatchersProvider>())
        val chatMarker = chatMarkerObj as DispatchersProvider

        // Builds a new ChatFileUtils from the located Context and DispatchersProvider on every call.
        return ChatFileUtils(context, chatMarker)
    }
}
