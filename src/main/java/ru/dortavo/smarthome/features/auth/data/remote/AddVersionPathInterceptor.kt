package ru.dortavo.smarthome.features.auth.data.remote

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.text.Regex

/**
 * Добавляет префикс версии API `api/v1` в начало пути запроса, если версия ещё не указана явно.
 */
class AddVersionPathInterceptor : Interceptor {

    /** Паттерн строки вида "v1", "v2" и т.п. */
    private val regex = Regex(pattern = "v\\d+")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // Уже содержит версию (например, v1) — пропускаем без изменений.
        if (url.pathSegments.any { regex.matches(it) }) {
            return chain.proceed(request)
        }
        // For example, "/users/me" becomes "/api/v1/users/me".
        val newUrl = url.newBuilder().apply {
            // Убираем все сегменты исходного пути
            repeat(url.pathSize) {
                // OkHttp treats ".." as removing the previous segment, so this clears the original
                // path back to the root.
                addPathSegment("..")
            }
            // Вставляем /api/v1/ и достраиваем оригинальный путь
            addPathSegments("api/v1/")
            // "api/v1/" leaves a trailing empty segment. Skipping empty segments avoids a double
            // slash.
            url.pathSegments.forEach {
                if (it.isNotEmpty()) {
                    addPathSegment(it)
                }
            }
        }.build()
        // Возвращаем новый запрос с изменённым URL
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
