/*
 * Holds a request's phone, email and keyword and copies them into or out of the contactInfo of an
 * SosServiceRequestInfo.
 */
package ru.landedex.sossdk.models.contacts

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.landedex.sossdk.models.service.SosServiceRequestInfo

@Parcelize
data class ContactsModel(
    var phone: String? = null,
    var email: String? = null,
    var keyword: String? = null
) : Parcelable {

    fun toInfo(info: SosServiceRequestInfo) {
        if (info.contactInfo == null) info.contactInfo = ContactsModel()
        info.contactInfo?.phone = phone
        info.contactInfo?.email = email
        info.contactInfo?.keyword = keyword
    }

    companion object {

        /**
         * let runs even when info or its contactInfo is null, so the result is then a model with
         * every field null.
         */
        fun from(info: SosServiceRequestInfo?) = info?.contactInfo.let {
            ContactsModel(
                it?.phone,
                it?.email,
                it?.keyword
            )
        }
    }
}
