/*
 * Builds a new MessageTimeChecker on each call from the ChatDateTimeHelper found in the shared
 * locator.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SettingsStoreProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val serviceLocator = ConstantsHolder.locator
        val dateTimeHelper = serviceLocator.resolve<Any>(typeOf<ChatDateTimeHelper>())
        return MessageTimeChecker(dateTimeHelper as ChatDateTimeHelper)
    }
}
