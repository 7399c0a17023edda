package ru.dortavo.smarthome.core.data.remote.model.error

import com.google.gson.annotations.SerializedName

/**
 * Сообщение об ошибке для комнаты.
 */
data class RoomErrorMessageRemote(

    @SerializedName("code")
    val code: Int
) {

    /**
     * Holds known values of the code field; other codes get no constant here.
     */
    companion object {
        /**
         * Код ошибки: имя комнаты не уникально.
         */
        const val NOT_UNIQUE_NAME_CODE = 40002
    }
}
