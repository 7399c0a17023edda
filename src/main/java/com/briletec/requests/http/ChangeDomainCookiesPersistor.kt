/*
 * Rewrites persisted cookies from old domains to new ones during construction, then works as a
 * plain SharedPrefsCookiePersistor. Each stored cookie is matched against the domain pairs,
 * rebuilt under the new domain with its other attributes, and the matched originals are replaced
 * by the rebuilt cookies in one removeAll and saveAll step.
 */
package com.briletec.requests.http

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie

class ChangeDomainCookiesPersistor(context: Context, private val domainsOldToNew: Array<Pair<String, String>>): SharedPrefsCookiePersistor(context) {

    init {
        convertToNewDomain()
    }

    private fun convertToNewDomain() {
        val oldCookies = loadAll()
        if (oldCookies.isNotEmpty()) {
            val oldCookiesForRemove = arrayListOf<Cookie>()
            val newCookies = arrayListOf<Cookie>()

            oldCookies.forEach {oldCookie ->
                val convert = domainsOldToNew.find { oldCookie.domain.contains(it.first) }
                if (convert != null) {
                    oldCookiesForRemove.add(oldCookie)
                    createCookieWithNewDomain(oldCookie, convert.second)?.let {
                        newCookies.add(it)
                    }
                }
            }

            // Old cookies are removed only if at least one rebuild succeeded; then every matched
            // cookie is removed, including any whose rebuild returned null.
            if (newCookies.isNotEmpty()) {
                removeAll(oldCookiesForRemove)
                saveAll(newCookies)
            }
        }
    }

    private fun createCookieWithNewDomain(oldCookie: Cookie, newDomain: String): Cookie? {
        try {
            val newCookie = Cookie.Builder()
                    .name(oldCookie.name)
                    .value(oldCookie.value)
                    .expiresAt(oldCookie.expiresAt)
                    .domain(newDomain)
                    .path(oldCookie.path)
            if (oldCookie.secure) {
                newCookie.secure()
            }
            if (oldCookie.httpOnly) {
                newCookie.httpOnly()
            }
            if (oldCookie.hostOnly) {
                // hostOnlyDomain replaces the domain set above, so the rebuilt cookie keeps its
                // host-only flag.
                newCookie.hostOnlyDomain(newDomain)
            }
            return newCookie.build()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

}
