/*
 * Maps a failed response to a user-facing message: code 100 gives the connection error text, and
 * every other code gives the common error.
 */
package ru.landedex.sossdk.usecases

import com.briletec.requests.ResponseInfo
import com.briletec.ui.utils.string

import ru.landedex.sossdk.R

internal class GetErrorMessageUseCase {
    operator fun invoke(response: ResponseInfo<*>) = when (response.code) {
        100 -> string(R.string.sos_sdk_error_connection)
        else -> string(R.string.sos_sdk_error_common)
    }
}
