/*
 * Recognises the server's outdated-app failure: only a SmartHomeExceptions.ResponseError with code
 * 505 yields an UpdateError, with link and message read from the error body parsed as
 * OutdatedErrorRemote; any other throwable gives null.
 */
package ru.dortavo.smarthome.features.update.domain

import com.google.gson.Gson

import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.update.data.OutdatedErrorRemote

class UpdateErrorCheckerImpl : UpdateErrorChecker {

    override operator fun invoke(throwable: Throwable): UpdateError? {
        if (throwable is SmartHomeExceptions.ResponseError) {
            if (throwable.code == 505) {
                // A missing or unparsable body still gives a non-null UpdateError with both fields
                // null, because runCatching turns parse failures into null and mapFrom always
                // builds a result.
                val remoteError = throwable.error?.let { error ->
                    runCatching {
                        Gson().fromJson(
                            error.string(),
                            OutdatedErrorRemote::class.java
                        )
                    }
                        .getOrNull()
                }
                return mapFrom(remoteError)
            }
        }
        return null
    }

    private fun mapFrom(remoteError: OutdatedErrorRemote?): UpdateError {
        return UpdateError(
            link = remoteError?.storeLink,
            message = remoteError?.message
        )
    }
}
