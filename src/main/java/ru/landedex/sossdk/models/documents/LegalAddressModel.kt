/*
 * Holds a legal address as street address plus room, and stores it in passportInfo as one string
 * joined by a localized separator padded with spaces. serialize and deserialize convert between
 * the model and that string. toInfo writes the string, creating passportInfo when absent, and from
 * reads it back.
 */
package ru.landedex.sossdk.models.documents

import android.os.Parcelable

import com.briletec.ui.utils.string

import kotlinx.parcelize.Parcelize

import ru.landedex.sossdk.R
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

@Parcelize
data class LegalAddressModel(
    var address: String? = null,
    var room: String? = null
) : Parcelable {

    fun toInfo(info: SosServiceRequestInfo) {
        if (info.passportInfo == null) info.passportInfo = PassportInfoModel()
        info.passportInfo?.legalAddress = this@LegalAddressModel.serialize()
    }

    // Joins the non-empty address and room parts with the localized separator
    fun serialize(): String {
        return listOfNotNull(
            address?.run { takeIf { it.isNotEmpty() } },
            room?.run { takeIf { it.isNotEmpty() } })
            .joinToString(roomSeparator)
    }

    companion object {
        private val roomSeparator = " " + string(R.string.sos_sdk_legal_address_separator) + " "

        fun from(info: SosServiceRequestInfo) = info.passportInfo?.legalAddress.let(::deserialize)

        /**
         * Text without the separator becomes the whole untrimmed address. With two or more parts,
         * only the first two are kept, each trimmed.
         */
        fun deserialize(fullLegalAddress: String?) = fullLegalAddress?.split(roomSeparator).let {
            if (it == null) {
                LegalAddressModel()

            } else {
                when (it.size) {
                    0 -> LegalAddressModel()
                    1 -> LegalAddressModel(fullLegalAddress, null)
                    else -> LegalAddressModel(it[0].trim(), it[1].trim())
                }
            }
        }
    }
}
