/*
 * Looks up UserNickname in DependencyProvider with getOrNull each time it is invoked.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.UserNickname

private object NicknameLazyFactory : () -> Any? {
    override fun invoke() = DependencyProvider.getOrNull<Any>(typeOf<UserNickname>())
}
