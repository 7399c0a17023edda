package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

/**
 * What a tapped chat link is opened with: the host's deeplink handler, the app context, and the
 * system's notification settings for the links MessageLinkifier marks "opentype=settingspush://".
 */
class PushSettingsOpener(
    val context: Context,
    val deeplinkHandler: DeeplinkHandler?,
    val chatLogger: ChatLogger?
) {
    /** Opens this app's notification settings when [url] is a push-settings link; false otherwise. */
    fun tryOpenPushSettings(url: String): Boolean {
        if (!url.startsWith(PUSH_SETTINGS_SCHEME, ignoreCase = true)) return false
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            chatLogger?.w(e, "can't open push settings")
            false
        }
    }

    private companion object {
        const val PUSH_SETTINGS_SCHEME = "opentype=settingspush"
    }
}
