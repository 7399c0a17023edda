package ru.telvolin.push.sdk

import android.content.Context
import android.content.Intent
import android.util.Log
import ru.telvolin.push.data.model.AppTheme

/**
 * The client the SDK falls back on when the app has not created one: it logs to logcat and
 * answers every token request with an error, so no token is sent.
 */
class PushSdkClientStub(override val context: Context) : PushSdkClient {
    override val appName: String = ""
    override val logger: PushSdkLogger = object : PushSdkLogger {
        override fun message(description: String) { Log.d(TAG, description) }
        override fun error(description: String) { Log.e(TAG, description) }
    }
    override val iconColor: Int? = null
    override val iconId: Int? = null
    override val handlers: List<PushUrlHandler>? = null

    override fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit) = onError(NO_CLIENT)
    override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit) = onError(NO_CLIENT)
    override fun refreshFcmToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit) = onError(NO_CLIENT)
    override fun provideAppTheme(): AppTheme = AppTheme.System
    override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String?) -> Unit) = onError(NO_CLIENT)
    override fun handleLogout() = Unit
    override fun provideVideoPlayerIntent(): Intent? = null

    private companion object {
        const val TAG = "PushSdk"
        const val NO_CLIENT = "PushSdk client is not set"
    }
}
