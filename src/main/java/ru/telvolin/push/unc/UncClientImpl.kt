/*
 * Adapts a PushSdkClient to the UncClient interface: app name, context, logger and theme are read
 * through from the wrapped client on each access, and token and roaming requests are forwarded to
 * it. Before a token request is forwarded, the settings repository is checked, and when settings
 * are enabled and report forced expiration, the caller's onSuccess receives a fixed constant
 * instead and the wrapped client is not asked. Error messages from the wrapped client may be null
 * and reach onError as empty strings.
 */
package ru.telvolin.push.unc

import android.content.Context
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.utils.Logging

class UncClientImpl(private val pushSdkClient: PushSdkClient) : UncClient {

    /**
     * These are getters, not stored values, so each read goes to pushSdkClient and follows any
     * change there.
     */
    override val appName: String
        get() = pushSdkClient.appName

    override val context: Context
        get() = pushSdkClient.context

    override val logger: PushSdkLogger
        get() = pushSdkClient.logger

    override fun provideAppTheme(): AppTheme {
        return pushSdkClient.provideAppTheme()
    }

    /** Признак принудительного истечения токенов из настроек; null, если настройки выключены */
    private fun isSettingsTokenExpired(context: Context): Boolean? {
        // A new repository is built on every call and nothing is cached here, so each token
        // request checks the setting again.
        return if (PushSdk.isSettingsEnabled())
            UncSettingsRepositoryImpl(context).readTokenExpirationStatus()
        else null
    }

    override fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        PushSdk.log("UncClient.provideAccessToken")
        // The comparison with true is needed because the result is nullable; both null (settings
        // off) and false fall through to the real provider.
        if (isSettingsTokenExpired(context) == true) {
            Logging.d("UncClient.provideAccessToken force expired")
            // This reports success with the fixed constant, so the caller carries on as if a token
            // were issued, and onError is not called.
            onSuccess(EXPIRED_ACCESS_TOKEN)
        } else {
            // The wrapped client's error message is nullable; orEmpty turns null into "", so
            // onError always receives a String.
            pushSdkClient.provideAccessToken(onSuccess) { onError(it.orEmpty()) }
        }
    }

    override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        PushSdk.log("UncClient.provideIdToken")
        if (isSettingsTokenExpired(context) == true) {
            Logging.d("UncClient.provideIdToken force expired")
            onSuccess(EXPIRED_ID_TOKEN)
        } else {
            // This mirrors the access token path, with the same null-to-empty mapping of the error
            // message.
            pushSdkClient.provideIdToken(onSuccess) { onError(it.orEmpty()) }
        }
    }

    override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        // Roaming status has no forced-expiration override and always goes straight to the wrapped
        // client.
        pushSdkClient.provideRoamingStatus(onSuccess) { onError(it.orEmpty()) }
    }

    companion object {

        private const val TAG = "UncClient"

        /**
         * This value is handed to provideAccessToken callers in place of a real token while forced
         * expiration is on.
         */
        private const val EXPIRED_ACCESS_TOKEN = "8cc4adf5-a3ae-4f30-9ef0-51197d952e02"

        /**
         * This value is handed to provideIdToken callers in place of a real token while forced
         * expiration is on.
         */
        private const val EXPIRED_ID_TOKEN = "eyJ0eXAiOiJKV1QiLCJraWQiOiJiNFVYNTc0aHBZYXVERHhlaENGU25SaE9GbFk9IiwiYWxnIjoiUlMyNTYifQ.eyJhdF9oYXNoIjoiOFFkNUNtaWNmelZGSkJCV1Zqek8zZyIsInN1YiI6IjE5YjQ4NzcwLWJkMzUtMTFlYi1iODFjLWYxNDA2YjAzMDU1NCIsInNsYXZlcyI6W3sic3ViIjoiNjNhZTNlNDAtOTkwMi0xMWViLTg1MzQtZWY5OTEwZDcyYmQ2IiwicGhvbmUiOiI5MTY4NTAzMDEyIiwiaWQiOiJHSkpyTWtCQXF1emV3akxtd3pLSDNVVm5qczY2eFR1T1FWYmFWUWUzT1RSalI0RkRMMWgtblJfMUNaSEI4QklmZkFEUFJSQzFGcTV6UHZoYVB5Y2JDZyIsInR5cGUiOiJNT0JJTEUiLCJwaWN0dXJlIjoiaHR0cHM6Ly9tdHMtcHJvZmlsZS1zMy5zM210cy5ydTo0NDMvcHJvZC1hdmF0YXJzL2RlZmF1bHQtYXZhdGFycy9hdmF0YXIucG5nIn1dLCJjb3VudHJ5IjoiUlVTIiwiYXVkaXRUcmFja2luZ0lkIjoiMmQ5NWMwYzQtZmRjNC00NDViLTlkYzctODJjZWJmYzc4MGU1LTEzNjgzMzk0IiwiaXNzIjoiaHR0cHM6Ly9sb2dpbi5tdHMucnU6NDQzL2Ftc2VydmVyL29hdXRoMi9yZWFsbXMvcm9vdC9yZWFsbXMvdXNlcnMiLCJ0b2tlbk5hbWUiOiJpZF90b2tlbiIsImRlc2NyaXB0aW9uIjoiU2VyZ2V5IiwidHlwZSI6Ik1PQklMRSIsInBpY3R1cmUiOiJodHRwczovL210cy1wcm9maWxlLXMzLnMzbXRzLnJ1OjQ0My9wcm9kLWF2YXRhcnMvbWFzdGVyLWF2YXRhcnMvUklab0t4SVBDOWFOaHFnVS1wbFY2QWRYaFhXRHcyRG4xVU1XVVJRR2haWncuanBlZyIsImF1ZCI6InRlc3RfVU1TX1B1c2hfU0RLIiwib3JnLmZvcmdlcm9jay5vcGVuaWRjb25uZWN0Lm9wcyI6IjhhZWUzNDRkLTdhN2MtNDkwNC05MzQwLWJjYmFkMWFhN2MxNyIsInByZW1pdW0iOiIwIiwidXBkYXRlZF9hdCI6MCwicGhvbmUiOiI5MTUzMTAyMTg5IiwiYXpwIjoidGVzdF9VTVNfUHVzaF9TREsiLCJhdXRoX3RpbWUiOjE2ODQ5OTA2ODQwMDAsInJlYWxtIjoiL3VzZXJzIiwiZXhwIjoxNjg1MTAyNTQ5LCJ0b2tlblR5cGUiOiJKV1RUb2tlbiIsImlhdCI6MTY4NTA4ODE0OSwic2NvcGVfbGlzdCI6WyJvcGVuaWQiLCJwaG9uZSIsInNsYXZlczphbGwiLCJzc28iLCJzc29tIl19.3reBv0fR8EbrsedMG5-A8g8L_TXzMdJbg41TaYFbgUPnZudRA6rT0CMnLjjYYHsg3wIVuPw1dVlvletyrvYJ78yuZqI-Ybfag7tyj4isINAU8eEavApt9kuiCnC7BXgGxK8TCmkr-eBzwxaaoXRKzxOgiOCdHR8DFvbvpk31gGucnP9gvufwLOi7RRMJ7CBVTk4dAxSEJZJ9JjR0TRJTr6_xvMHmZezRZ2cQfzXKNK7V8bk3GKmbKMDdD2HZ5PMWrI3IXnPV2lsPzAwvAV1u21RtsMDOnUXRL77syZQsvrNbSr4tmUY6MlpClnhf0AbX9iY_CdyL-bTwplFvwz7fSw"
    }
}
