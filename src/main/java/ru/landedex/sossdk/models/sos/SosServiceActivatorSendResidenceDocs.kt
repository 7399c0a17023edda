/*
 * Uploads one scanned document for a request: the kind selects the activator repository call, and
 * its outcome goes through dataOrSendFailure with the collector.
 */
package ru.landedex.sossdk.models.sos

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import ru.landedex.sossdk.models.documents.OwnershipDocKind

internal suspend fun SosServiceActivator.sendResidenceDocs(
    kind: OwnershipDocKind,
    requestId: String,
    collector: FlowCollector<ActEvent>,
    uri: Uri,
    fileName: String,
): String? {
    // This when is used as a value with no else branch, so every document kind needs its own
    // branch here.
    val result = when (kind) {
        OwnershipDocKind.REGISTRATION_SCAN ->
            activatorRepository.sendRegistrationScan(requestId, uri, fileName)
        OwnershipDocKind.LEASE_CONTRACT_SCAN ->
            activatorRepository.sendLeaseContractScan(requestId, uri, fileName)
        OwnershipDocKind.OWNERSHIP_CERT_SCAN ->
            activatorRepository.sendOwnershipCertScan(requestId, uri, fileName)
    }

    return result.dataOrSendFailure(collector)
}
