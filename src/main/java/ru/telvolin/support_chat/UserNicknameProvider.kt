/*
 * Each call returns the UserNickname from ServiceLocator's container through getOrNull, so the
 * result may be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.UserNickname

object UserNicknameProvider : () -> UserNickname? {
    override fun invoke(): UserNickname? {
        return ServiceLocator.container.getOrNull<UserNickname>(typeOf<UserNickname>())
    }
}
