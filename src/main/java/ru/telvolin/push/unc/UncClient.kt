/*
 * Declares what the notification centre asks of the host app: its name, context, logger and theme,
 * plus async access-token, id-token and roaming lookups. Unlike PushSdkClient's, their error
 * callbacks take a non-null message.
 */
package ru.telvolin.push.unc

import android.content.Context
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdkLogger

/** What the notification centre needs from the app. */
interface UncClient {
    val appName: String
    val context: Context
    val logger: PushSdkLogger

    fun provideAppTheme(): AppTheme
    fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String) -> Unit)
    fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit)
    fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit)
}
