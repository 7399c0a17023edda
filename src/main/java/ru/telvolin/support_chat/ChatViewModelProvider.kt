package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatViewModelProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val serviceLocator = ConstantsHolder.locator

        // Resolve dependencies
        val fileUtilsRef = serviceLocator.resolve<Any>(typeOf<ChatFileUtils>())
        val fileUtils = fileUtilsRef as ChatFileUtils

        val chatMarkerRef = serviceLocator.resolve<Any>(typeOf<DispatchersProvider>())
        val chatMarker = chatMarkerRef as DispatchersProvider

        // Returns a ChatFileManager, not a view model, built from the located file utils and
        // DispatchersProvider.
        return ChatFileManager(fileUtils, chatMarker)
    }
}
