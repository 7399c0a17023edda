/*
 * Moves cookies from a legacy SharedPreferences store into SharedPrefsCookiePersistor when
 * constructed. Legacy values are decoded with HttpCookieParcelable, unreadable or expired ones are
 * dropped, and the rest are rebuilt as OkHttp cookies, saved, and then erased from the legacy
 * store.
 */
package com.briletec.requests.http

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import java.util.concurrent.TimeUnit

class HttpCookiePersistor(context: Context): SharedPrefsCookiePersistor(context) {
    companion object {
        private const val COOKIE_PREFS = "CookieStore"
        private const val SEPARATOR = "|"

        /**
         * Returns null instead of throwing when Cookie.Builder rejects a field, so one bad legacy
         * cookie is skipped rather than aborting the upgrade.
         */
        private fun convert(cookie: HttpCookieParcelable): Cookie? {
            try {
                val cookieResult = Cookie.Builder()
                        .name(cookie.cookie.name)
                        .value(cookie.cookie.value)
                        .domain(cookie.cookie.domain)
                        .path(cookie.cookie.path)
                if (cookie.cookie.maxAge >= 0) {
                    // maxAge counts seconds from creation; for example, a maxAge of 3600 gives
                    // whenCreated plus 3,600,000 ms, and a negative maxAge leaves no expiry set.
                    cookieResult.expiresAt(cookie.whenCreated + TimeUnit.SECONDS.toMillis(cookie.cookie.maxAge))
                }
                if (cookie.cookie.secure) {
                    cookieResult.secure()
                }
                return cookieResult.build()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }

    init {
        upgrade(context)
    }

    // Moves cookies from the legacy "CookieStore" preferences into the persistor
    private fun upgrade(context: Context) {
        val cookies = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)
        val allCookies = cookies.all
        if (allCookies.isNotEmpty()) {
            val result = arrayListOf<Cookie>()
            allCookies.keys.forEach {
                val cookie = allCookies[it]
                // Only String values stored under keys that contain the separator are read as
                // cookies; other entries are ignored.
                if (cookie is String && it.contains(SEPARATOR)) {
                    val httpCookie = HttpCookieParcelable.decode(cookie)
                    if (httpCookie?.hasExpired() == false) {
                        convert(httpCookie)?.let { newCookie ->
                            result.add(newCookie)
                        }
                    }
                }
            }

            if (result.isNotEmpty()) {
                saveAll(result)
                // The legacy store is cleared only after at least one cookie was saved; if none
                // converted, it is left as it was.
                cookies.edit().clear().apply()
            }
        }
    }
}
