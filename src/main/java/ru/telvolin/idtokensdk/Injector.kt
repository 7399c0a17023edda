/*
 * Hands out the SDK's dependencies: lazy singletons reused by every caller, and factories that
 * build a new API wrapper or repository on each call. Preferences are opened under IDTOKEN_SDK_KEY
 * in private mode, so every repository made here shares one store.
 */
package ru.telvolin.idtokensdk

/**
 * Both limits are in seconds, since the builder passes TimeUnit.SECONDS. A server slower than 5 s
 * to connect or to send data makes the call fail.
 */
private const val CONNECT_TIMEOUT = 5L
private const val READ_TIMEOUT = 5L

/**
 * The SDK's shared objects: one HTTP client, Gson and a background executor per process.
 */
internal object Injector {

    val gson: com.google.gson.Gson by lazy { com.google.gson.Gson() }

    val executor: java.util.concurrent.ExecutorService by lazy { java.util.concurrent.Executors.newCachedThreadPool() }

    private val client: okhttp3.OkHttpClient by lazy {
        okhttp3.OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, java.util.concurrent.TimeUnit.SECONDS)
            .build()
    }

    fun getValidatorApi(): ru.telvolin.idtokensdk.data.api.ValidateTokenApi =
        ru.telvolin.idtokensdk.data.api.ValidateTokenApiImpl(client)

    fun provideIdTokenRepository(context: android.content.Context): ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository =
        ru.telvolin.idtokensdk.data.repositories.IdTokenRepositoryImpl(
            context.getSharedPreferences(ru.telvolin.idtokensdk.IDTOKEN_SDK_KEY, android.content.Context.MODE_PRIVATE)
        )
}
