/*
 * Supplies an AppVersion built from the config's sessionTitle, or null when that title is null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppVersion

class AppVersionProvider2(private val owner: SupportChatConfig) : () -> AppVersion? {

    override fun invoke(): AppVersion? {
        return owner.sessionTitle?.let {
            AppVersion(it)
        }
    }
}
