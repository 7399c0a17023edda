package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ReflectTypeLambda2 : Function0<Any?> {

    /**
     * Builds a serializer for the full PermissionManager type on every call.
     */
    override fun invoke(): Any? {
        return ConstantsHolder.serializer(typeOf<PermissionManager>())
    }
}
