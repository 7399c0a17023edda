/*
 * Looks up the registered ChatDateTimeHelper in ConstantsHolder on each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DateTimeHelperFactory : Function0<Any?> {

    override fun invoke(): Any? {
        return ConstantsHolder.resolve(typeOf<ChatDateTimeHelper>())
    }
}
