package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.AppVersion

private object AppVersionProvider : () -> ValueHolder3 {
    override fun invoke(): ValueHolder3 {
        // The version is null when ConstantsHolder finds no AppVersion.
        val version = ConstantsHolder.find<AppVersion>()
        return ValueHolder3(version = version?.versionName)
    }
}
