/*
 * Holds the outcome of one request: a status code, an optional payload, its content type and
 * headers. When the payload is itself a Response, success and error text come from it; otherwise
 * they come from the code.
 */
package com.briletec.requests

import com.briletec.utils.Utils
import kotlin.reflect.full.safeCast

/**
 * [code] is e.g. an http code.
 *
 * [code] can also be [ResponseInfo.Companion.CONNECTION_ERROR] (100)
 * and [ResponseInfo.Companion.COMMON_ERROR] (1) for all other unexpected cases
 */

class ResponseInfo<out T>(
        val code: Int,
        val obj: Any? = null,
        val contentType: String? = null,
        var headers: Map<String, List<String>>? = null) : Response {

    companion object {
        const val CACHED_HTTP_CODE = 87435
        const val CONNECTION_ERROR = 100
        const val COMMON_ERROR = 1

        /**
         * Simplifies creation of [ResponseInfo] from nullable object.
         */
        fun <T> fromObject(obj: T?): ResponseInfo<T> = ResponseInfo(if (obj != null) 200 else CONNECTION_ERROR, obj)

        fun isFromCache(code: Int) = code == CACHED_HTTP_CODE
    }

    /**
     * A 2xx code or the cache marker counts as success, so 204 succeeds and CONNECTION_ERROR (100)
     * fails.
     */
    override val isSuccess: Boolean get() = if (obj is Response) obj.isSuccess else code in 200 until 300 || isFromCache

    override val errorString: String?
        get() = when (obj) {
            is Response -> obj.errorString
            else -> when (code) {
                // Any other code yields null here, so a failing HTTP code such as 404 gives no
                // message.
                CONNECTION_ERROR -> Utils.context.getString(R.string.error_connection)
                COMMON_ERROR -> Utils.context.getString(R.string.error_common)
                else -> null
            }
        }

    val isFromCache get() = isFromCache(code)

    /**
     * T is erased, so this cast does not check the payload's type; castData checks against the
     * reified class and returns null on a mismatch.
     */
    val data: T?
        get() = obj as? T

    inline fun <reified D : Any> castData(): D? {
        return D::class.safeCast(data)
    }
}
