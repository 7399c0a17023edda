package ru.telvolin.sso.account

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/** OkHttpClient with 10-second timeouts and TLS. */
internal val TimeoutHttpClientProvider = {
    AccountGlobals.withTls(
        OkHttpClient.Builder()
            .readTimeout(10_000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10_000L, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
    ).build()
}
