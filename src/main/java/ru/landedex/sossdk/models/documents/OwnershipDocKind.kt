/*
 * Kinds of ownership document scan, parcelable. Gson reads and writes each constant under its
 * SerializedName instead of the Kotlin name.
 */
package ru.landedex.sossdk.models.documents

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class OwnershipDocKind : Parcelable {
    @SerializedName("RegistrationScan") REGISTRATION_SCAN,
    @SerializedName("OwnershipCertScan") OWNERSHIP_CERT_SCAN,
    @SerializedName("LeaseContractScan") LEASE_CONTRACT_SCAN;
}
