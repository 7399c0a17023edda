package ru.telvolin.sso.account

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/** OkHttpClient with followRedirects/followSslRedirects disabled. */
internal val RedirectFreeHttpClientProvider = {
    AccountGlobals.withTls(
        OkHttpClient.Builder()
            .readTimeout(10_000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10_000L, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
    ).build()
}
