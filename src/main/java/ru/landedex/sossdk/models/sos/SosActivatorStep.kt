/*
 * Lists the steps of the SOS activation flow and maps server request statuses onto them. Each step
 * carries a hasNext flag. The enum is Parcelable so a step can travel in an Android Bundle, and it
 * is written and read back by constant name.
 */
package ru.landedex.sossdk.models.sos

import android.os.Parcel
import android.os.Parcelable

import ru.landedex.sossdk.models.service.SosRequestStatus

enum class SosActivatorStep(val hasNext: Boolean): Parcelable {
    ADDRESS(hasNext = true),
    RESIDENCE_KIND(hasNext = false),
    RESIDENCE_DOC(hasNext = true),
    PASSPORT(hasNext = true),
    LEGAL_ADDRESS(hasNext = true),
    CONTACTS(hasNext = true),
    TERMS(hasNext = true),
    SIGNATURE(hasNext = true),
    SMS_VERIFICATION(hasNext = false),
    VERIFYING_DOCS(hasNext = false),
    VERIFYING_DOCS_ERROR(hasNext = false),
    UNKNOWN(hasNext = true);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, because createFromParcel rebuilds the constant with valueOf,
        // so the two sides must agree.
        dest.writeString(this.name)
    }

    companion object {
        /**
         * Any status not listed below falls through to UNKNOWN.
         */
        fun fromStatus(status: SosRequestStatus): SosActivatorStep {
            return when(status) {
                SosRequestStatus.CLARIFYING_ADDRESS -> ADDRESS
                SosRequestStatus.CHOOSING_OWNERSHIP_DOCS_KIND -> RESIDENCE_KIND
                SosRequestStatus.PROVIDING_OWNERSHIP_DOCS -> RESIDENCE_DOC
                SosRequestStatus.PROVIDING_PASSPORT -> PASSPORT
                SosRequestStatus.PROVIDING_LEGAL_ADDRESS -> LEGAL_ADDRESS
                SosRequestStatus.PROVIDING_CONTACTS -> CONTACTS
                SosRequestStatus.REVIEWING_TERMS_OF_SERVICE -> TERMS
                SosRequestStatus.ACQUIRING_CONFIRMATION -> SIGNATURE
                SosRequestStatus.CHECKING_PHONE -> SMS_VERIFICATION
                SosRequestStatus.VERIFYING_DOCS -> VERIFYING_DOCS
                SosRequestStatus.SERVICE_NOT_AVAILABLE -> VERIFYING_DOCS_ERROR
                else -> UNKNOWN
            }
        }

        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable machinery looks
         * for.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SosActivatorStep> {
            override fun createFromParcel(parcel: Parcel): SosActivatorStep {
                // This throws if the parcel holds null or a name with no matching constant.
                return SosActivatorStep.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SosActivatorStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
