package ru.landedex.sossdk.fragments

import android.os.Parcelable
import com.briletec.ui.utils.Event
import kotlinx.parcelize.Parcelize

/**
 * Data object с результирующими данными, полученными из [RemoveAuthPersonFragment].
 */
@Parcelize
data class RemoveAuthPersonOut(
    val authPersonId: String,
    val result: Result
) : Parcelable {

    /**
     * Статус результата.
     */
    @Parcelize
    enum class Result : Parcelable {
        /**
         * Действие отменено пользователем.
         */
        Cancelled,

        /**
         * Во время выполнения произошла ошибка.
         */
        Failure,

        /**
         * Пользователь удалён.
         */
        Removed
    }

    /**
     * Вспомогательныей методы для класса [RemoveAuthPersonOut].
     */
    companion object {

        /**
         * Преобразует данные в [RemoveAuthPersonOut], если возможно.
         */
        fun fromEvent(event: Event): RemoveAuthPersonOut? =
            event.data?.get(KEY_MODEL) as? RemoveAuthPersonOut

        /**
         * fromEvent reads the same key that toMap writes. An event without it, or holding another
         * type under it, gives null rather than an exception.
         */
        private const val KEY_MODEL = "KEY_MODEL"
    }

    /**
     * Преобразует [RemoveAuthPersonOut] в [Map].
     */
    fun toMap(): Map<String, RemoveAuthPersonOut> = mapOf(KEY_MODEL to this)
}
