package ru.telvolin.push.sdk

import android.content.Context
import android.content.Intent
import ru.telvolin.push.data.model.AppTheme

/** Where the SDK writes its log. */
interface PushSdkLogger {
    fun message(description: String)
    fun error(description: String)
}

/** Opens links of the SDK's notifications that the app handles itself. */
interface PushUrlHandler {
    /** True when the app took [url]. */
    fun handle(url: String): Boolean
}

/** What the SDK needs from the app: identity, tokens, look and callbacks. */
interface PushSdkClient {
    val context: Context
    val appName: String
    val logger: PushSdkLogger
    val iconColor: Int?
    val iconId: Int?
    val handlers: List<PushUrlHandler>?

    fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit)
    fun provideIdToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit)
    fun refreshFcmToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit)
    fun provideAppTheme(): AppTheme
    fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String?) -> Unit)
    fun handleLogout()
    fun provideVideoPlayerIntent(): Intent?
}
