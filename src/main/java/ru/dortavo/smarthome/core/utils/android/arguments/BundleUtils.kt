package ru.dortavo.smarthome.core.utils.android.arguments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 *
 * @description Вспомогательная функция для получения Parcelable-объекта
 * @see Bundle.getParcelable с классом начиная с SDK 33
 * @see Bundle.getParcelable без класса до SDK 33
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
    // From SDK 33 the typed overload is used; older releases only have the untyped call, whose
    // result is cast to T.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable(key)
    }
}

/**
 *
 * @description Вспомогательная функция для получения Parcelable-объекта
 * @see Intent.getParcelableExtra с классом начиная с SDK 33
 * @see Intent.getParcelableExtra без класса до SDK 33
 */
inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra(key)
    }
}

/**
 *
 * @description Вспомогательные функции для получения сериализуемых объектов
 * @see Bundle.getSerializable с классом начиная с SDK 33
 * @see Bundle.getSerializable без класса до SDK 33
 */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // A stored value of another type yields null here instead of throwing.
        @Suppress("DEPRECATION") getSerializable(key) as? T
    }
}

/**
 *
 * Функция построения пакета с использованием замыкания
 */
inline fun buildBundle(action: Bundle.() -> Unit): Bundle {
    // The action runs before the bundle is returned, so callers receive it already filled.
    val bundle = Bundle()
    action.invoke(bundle)
    return bundle
}
