/*
 * Builds a UserDataWrapper from the registered AppVersion's versionName. When ConstantsHolder
 * finds no AppVersion, it passes null instead.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppVersion

object AppVersionProvider : () -> UserDataWrapper {
    override fun invoke(): UserDataWrapper {
        val version = ConstantsHolder.find<AppVersion>()
        return UserDataWrapper(version?.versionName)
    }
}
