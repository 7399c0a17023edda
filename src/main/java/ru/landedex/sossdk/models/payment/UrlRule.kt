package ru.landedex.sossdk.models.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Правило сравнения проверяемой ссылки с верной
 *
 * EQUALS - полное совпадение с ссылкой
 * CONTAINS - верная ссылка содержится в проверяемой ссылке
 */
enum class UrlRule : Parcelable {
    EQUALS,
    CONTAINS;

    override fun describeContents(): Int = 0

    /**
     * Stored by name, so reordering constants keeps parcels readable, while renaming one makes
     * valueOf throw IllegalArgumentException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UrlRule> {
        override fun createFromParcel(parcel: Parcel): UrlRule = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<UrlRule?> = arrayOfNulls(size)
    }
}
