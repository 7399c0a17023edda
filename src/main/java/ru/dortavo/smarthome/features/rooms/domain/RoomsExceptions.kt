/*
 * Errors specific to room operations, with a single case. A mapper recognises that case inside a
 * generic HTTP bad-request failure and passes every other error through unchanged.
 */
package ru.dortavo.smarthome.features.rooms.domain

import com.google.gson.Gson
import ru.dortavo.smarthome.core.data.remote.model.error.RoomErrorRemote
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions

sealed class RoomsExceptions : Throwable() {
    object NotUniqueRoomName : RoomsExceptions()

    companion object {

        /**
         * Return [NotUniqueRoomName] if the error has a message with code
         * 40002, otherwise the input [exception].
         */
        fun mapErrorFrom(exception: Throwable): Throwable =
            when (exception) {
                is SmartHomeExceptions.HttpBadRequestException -> {
                    // Any failure while reading or parsing the body becomes null through
                    // runCatching, so the mapping never throws and falls back to the original
                    // exception.
                    val remoteError = exception.runCatching {
                        error?.string()?.let {
                            Gson().fromJson(it, RoomErrorRemote::class.java)
                        }
                    }.getOrNull()
                    // A missing body, missing messages or an empty list all yield false.
                    val isErrorNotUniqueRoomName = remoteError?.messages
                        ?.any { it.code == 40002 }
                        ?: false

                    if (isErrorNotUniqueRoomName) {
                        NotUniqueRoomName
                    } else {
                        exception
                    }
                }
                else -> exception
            }
    }
}
