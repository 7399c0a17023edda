/*
 * URI helpers: two return Result instead of throwing, one dropping the query, one mapping
 * parameters to values; the third tests a string against the WEB_URL pattern.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import androidx.core.util.PatternsCompat

object UriUtils {

    @JvmStatic
    fun stripQuery(uri: Uri): kotlin.Result<String?> = runCatching {
        uri.buildUpon().clearQuery().build()?.toString()
    }

    @JvmStatic
    fun getQueryParams(uri: Uri): kotlin.Result<Any?> = runCatching {
        // For ?a=1&a=2&b=3 this yields a=[1, 2] and b=3.
        var paramsAsAny = uri.queryParameterNames
            .map { key ->
                uri.getQueryParameters(key)
                    .takeUnless { it.isEmpty() }
                    ?.let { strings ->
                        key to strings.let {
                            // treat single item as single value
                            if (it.count() == 1) it.first() else it
                        }
                    }
            }
            .filterNotNull()
            .toMap(LinkedHashMap())
        // An empty map becomes null, so a URI without parameters succeeds with null.
        val items = paramsAsAny.takeIf {
            paramsAsAny.isNotEmpty()
        }
        items

    }

    @JvmStatic
    fun isWebUrl(url: String) : Boolean {
        return PatternsCompat.WEB_URL.matcher(url).matches()
    }
}
