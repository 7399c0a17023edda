/*
 * Groups ownership document scans into three stores and sends reads, adds and removes to the store
 * chosen by kind. The registration scan is a single slot, while certificate and lease scans are
 * lists. When kind is null, reads return null and edits do nothing, so set kind before calling the
 * methods.
 */
package ru.landedex.sossdk.models.documents

data class OwnershipDocsModel(
    var kind: OwnershipDocKind? = null,
    var registrationScan: DocModel? = null,
    var ownershipCertificateScans: MutableList<DocModel> = mutableListOf(),
    var leaseContractScans: MutableList<DocModel> = mutableListOf()
) {
    val docsByKind: List<DocModel>? get() {
        return when(kind){
            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> ownershipCertificateScans
            // Wraps the single registration slot as a one-element list, or an empty list when it
            // is unset, so every known kind yields a list.
            OwnershipDocKind.REGISTRATION_SCAN -> registrationScan?.let { mutableListOf(it) } ?: mutableListOf<DocModel>()
            OwnershipDocKind.LEASE_CONTRACT_SCAN -> leaseContractScans
            else -> null
        }
    }

    fun removeIdByKind(docId: String) {
        when(kind){

            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> {
                ownershipCertificateScans.removeAll { it.id == docId }
            }

            OwnershipDocKind.REGISTRATION_SCAN -> {
                // Clears the slot whatever docId is passed, because there is at most one
                // registration scan.
                registrationScan = null
            }

            OwnershipDocKind.LEASE_CONTRACT_SCAN -> {
                leaseContractScans.removeAll { it.id == docId }
            }
            else -> {}
        }
    }

    fun addIdByKind(docId: DocModel) {
        when(kind){

            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> {
                ownershipCertificateScans.add(docId)
            }

            OwnershipDocKind.REGISTRATION_SCAN -> {
                // Replaces any earlier registration scan instead of adding a second one.
                registrationScan = docId
            }

            OwnershipDocKind.LEASE_CONTRACT_SCAN -> {
                leaseContractScans.add(docId)
            }
            else -> {}
        }
    }
}
