/*
 * Holds passport details as mutable, nullable fields, and also exposes the scan as a list.
 */
package ru.landedex.sossdk.models.documents

import java.util.Calendar

data class PassportInfoModel (
    var fullName: String? = null,
    var birthDate: Calendar? = null,
    var seriesAndNumber: String? = null,
    var issuedBy: String? = null,
    var issuedAt: Calendar? = null,
    var issuerCode: String? = null,
    var passportScan: DocModel? = null,
    var signatureSample: DocModel? = null,
    var legalAddress: String? = null
) {

    /**
     * Builds a fresh list on each read, which is empty when passportScan is null, so editing the
     * list leaves the field unchanged.
     */
    val passportScanList: MutableList<DocModel> get() =
        passportScan?.let { mutableListOf(it) } ?: mutableListOf()

}
