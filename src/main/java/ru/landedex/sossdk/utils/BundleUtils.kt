/*
 * Reads a Parcelable array from a Bundle, using the typed getter on Android 13 and later and
 * otherwise casting each element, dropping any that are not T.
 */
package ru.landedex.sossdk.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Bundle.getParcelableArrayCompat(key: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArray(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArray(key)?.mapNotNull { it as? T }?.toTypedArray()
    }
}
