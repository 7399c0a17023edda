package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatServiceProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val serviceLocator = ConstantsHolder.locator

        // Returns the located PermissionManager as is, without a cast or wrapper.
        val service = serviceLocator.resolve<Any>(typeOf<PermissionManager>())

        return service
    }
}
