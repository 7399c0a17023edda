/*
 * Wraps a server reply as success flag, payload, message and ErrorCode; isSuccess reads the
 * mutable success field.
 */
package ru.landedex.sossdk.models

import com.briletec.requests.Response

class ApiResult<T>(
        var success: Boolean = false,
        var data: T? = null,
        var msg: String? = null,
        var codeDescription: ErrorCode? = null) : Response {

    override val isSuccess get() = success
    /**
     * Always null here, so callers get no error text through this property.
     */
    override val errorString: String? = null
}
