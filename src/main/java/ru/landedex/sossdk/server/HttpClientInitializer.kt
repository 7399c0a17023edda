/*
 * Builds the shared OkHttp client and stores it in HttpHelper.client, with a cookie jar backed by
 * SetCookieCache in memory and HttpCookiePersistor on Utils.context. The builder gets
 * disableDebugSSLVerification only when SosSdkSettings.sslEnabled is false.
 */
package ru.landedex.sossdk.server

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.briletec.requests.http.HttpCookiePersistor
import com.briletec.requests.http.HttpHelper
import com.briletec.utils.Utils
import okhttp3.OkHttpClient

internal class HttpClientInitializer {
    operator fun invoke() {
        HttpHelper.client = OkHttpClient.Builder()
            .cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    HttpCookiePersistor(Utils.context)
                )
            )
            .apply {
                if (!SosSdkSettings.sslEnabled) {
                    disableDebugSSLVerification()
                }
            }
            .build()
    }
}
