package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize
import ru.landedex.sossdk.models.documents.PassportDataModel
import ru.landedex.sossdk.models.service.ActivateMainData

/**
 * Входные параметры с паспортными данными.
 */
@Parcelize
data class PassportIn(
    /**
     * Основные данные по активируемой услуге.
     */
    val main: ActivateMainData,

    /**
     * Паспортные данные по умолчанию.
     */
    val default: PassportDataModel?,

    /**
     * Имя документа для отправки при событиях аналитики.
     */
    val analyticsDocKindName: String?
) : Parcelable {

    /**
     * Преобразует [PassportIn] в [Bundle].
     */
    fun toBundle(): Bundle = bundle(KEY_MODEL to this)

    /**
     * Вспомогательный класс для работы с [PassportIn].
     */
    companion object {

        /**
         * Извлекает [PassportIn] из [Bundle].
         */
        fun fromBundle(bundle: Bundle?): PassportIn =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed lookup is used. A null bundle, or a bundle without
                // the key, ends in NullPointerException from !!, so arguments must come from
                // toBundle.
                bundle?.getParcelable(KEY_MODEL, PassportIn::class.java)!!
            } else {
                // Older APIs only have the deprecated untyped lookup. A value of another type
                // under the key also ends in NullPointerException.
                @Suppress("DEPRECATION")
                (bundle?.getParcelable<Parcelable>(KEY_MODEL) as? PassportIn)!!
            }

        private const val KEY_MODEL = "KEY_MODEL"
    }
}
