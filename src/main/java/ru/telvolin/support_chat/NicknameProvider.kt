package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.UserNickname

class NicknameProvider(private val source: SupportChatConfig) :
    () -> UserNickname? {

    override fun invoke(): UserNickname? {
        val nickname = source.chatFooter
        // A missing footer yields no nickname, not an empty one.
        return if (nickname != null) UserNickname(nickname) else null
    }
}
