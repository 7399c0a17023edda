package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatViewModelProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val serviceLocator = ConstantsHolder.locator

        // Resolve dependencies
        val fileUtilsRef = serviceLocator.resolve<Any>(typeOf<ChatFileUtils>())
        val fileUtils = fileUtilsRef as ChatFileUtils

        val chatMarkerRef = serviceLocator.resolve<Any>(typeOf<ChatMarker5>())
        val chatMarker = chatMarkerRef as ChatMarker5

        // Returns a ChatFileManager, not a view model, built from the located file utils and
        // ChatMarker5.
        return ChatFileManager(fileUtils, chatMarker)
    }
}
