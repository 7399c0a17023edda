package ru.landedex.sossdk.models.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Класс проверки ссылки: совпадает ли она с _правильной_ ссылкой по заданному правилу.
 * @param target _правильная_ ссылка
 * @param type метод сравнения (см. [UrlRule.EQUALS] и [UrlRule.CONTAINS])
 */
data class UrlChecker(
        val target: String,
        val type: UrlRule
) : Parcelable {
    /**
     * EQUALS needs the whole url to match; CONTAINS accepts target anywhere, e.g. "pay/done"
     * matches "host/pay/done?id=7".
     */
    fun urlIsSuccess(url: String): Boolean = if (type == UrlRule.EQUALS) {
        target == url
    } else {
        url.contains(target)
    }

    override fun describeContents(): Int = 0

    /**
     * Target first, then the rule; createFromParcel reads them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(target)
        type.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UrlChecker> {
        override fun createFromParcel(parcel: Parcel): UrlChecker {
            return UrlChecker(parcel.readString()!!, UrlRule.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UrlChecker?> = arrayOfNulls(size)
    }
}
