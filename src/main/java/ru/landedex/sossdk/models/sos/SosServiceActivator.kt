/*
 * Drives a service-connection request for one object through its ordered server-side statuses. It
 * keeps a local copy of the request in allData, and every step reads and updates that copy in
 * place. loadLastState fetches or creates the request and has to finish before any step method
 * runs, because each step emits InternalError when the copy is missing. Each send and accept
 * method returns a cold Flow built by sendData. That flow moves the server back to its step when
 * needed, uploads changed data, advances to the next status and then skips the legal address step
 * when it does not apply. getAndTrySendFailure turns repository failures into ActEvent values in
 * the same collector, and helpers return null or false so the flow stops there.
 */
package ru.landedex.sossdk.models.sos

import android.net.Uri

import com.briletec.requests.ResponseInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.lastOrNull

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.ErrorCode.ATTACHMENT_IS_TOO_LARGE
import ru.landedex.sossdk.models.ErrorCode.INCORRECT_ADDRESS
import ru.landedex.sossdk.models.ErrorCode.INVALID_EMAIL
import ru.landedex.sossdk.models.ErrorCode.INVALID_OWNERSHIP_DOCS_KIND
import ru.landedex.sossdk.models.ErrorCode.NO_SERVICE_CONNECTION_REQUESTS_FOUND_FOR_OBJECT
import ru.landedex.sossdk.models.ErrorCode.PAYMENT_FAILED
import ru.landedex.sossdk.models.ErrorCode.SPECIFIED_HOME_PHONE
import ru.landedex.sossdk.models.ErrorCode.VERIFICATION_CODE_EXPIRED
import ru.landedex.sossdk.models.ErrorCode.VERIFICATION_CODE_INVALID
import ru.landedex.sossdk.models.TermsModel
import ru.landedex.sossdk.models.address.AddressModel
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.models.documents.DocModel
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.documents.LegalAddressModel
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.OwnershipDocKind.LEASE_CONTRACT_SCAN
import ru.landedex.sossdk.models.documents.OwnershipDocKind.OWNERSHIP_CERT_SCAN
import ru.landedex.sossdk.models.documents.OwnershipDocKind.REGISTRATION_SCAN
import ru.landedex.sossdk.models.documents.PassportDataModel
import ru.landedex.sossdk.models.documents.ResidenceDocModel
import ru.landedex.sossdk.models.documents.ResidenceKindModel
import ru.landedex.sossdk.models.documents.SignModel
import ru.landedex.sossdk.models.isNotSuccess
import ru.landedex.sossdk.models.service.SmsVerificationData
import ru.landedex.sossdk.models.service.SosRequestStatus
import ru.landedex.sossdk.models.service.SosRequestStatus.ACQUIRING_CONFIRMATION
import ru.landedex.sossdk.models.service.SosRequestStatus.CHECKING_PHONE
import ru.landedex.sossdk.models.service.SosRequestStatus.CHOOSING_OWNERSHIP_DOCS_KIND
import ru.landedex.sossdk.models.service.SosRequestStatus.CLARIFYING_ADDRESS
import ru.landedex.sossdk.models.service.SosRequestStatus.PROVIDING_CONTACTS
import ru.landedex.sossdk.models.service.SosRequestStatus.PROVIDING_LEGAL_ADDRESS
import ru.landedex.sossdk.models.service.SosRequestStatus.PROVIDING_OWNERSHIP_DOCS
import ru.landedex.sossdk.models.service.SosRequestStatus.PROVIDING_PASSPORT
import ru.landedex.sossdk.models.service.SosRequestStatus.REVIEWING_TERMS_OF_SERVICE
import ru.landedex.sossdk.models.service.SosServiceRequestInfo
import ru.landedex.sossdk.models.sos.ActEvent.AttachmentIsTooLarge
import ru.landedex.sossdk.models.sos.ActEvent.ConnectionError
import ru.landedex.sossdk.models.sos.ActEvent.IncorrectAddress
import ru.landedex.sossdk.models.sos.ActEvent.InternalError
import ru.landedex.sossdk.models.sos.ActEvent.InvalidEmail
import ru.landedex.sossdk.models.sos.ActEvent.InvalidOwnershipDocsKind
import ru.landedex.sossdk.models.sos.ActEvent.NotRequired
import ru.landedex.sossdk.models.sos.ActEvent.ParseResultError
import ru.landedex.sossdk.models.sos.ActEvent.PaymentFailed
import ru.landedex.sossdk.models.sos.ActEvent.RequestCreated
import ru.landedex.sossdk.models.sos.ActEvent.RequestReceived
import ru.landedex.sossdk.models.sos.ActEvent.Sent
import ru.landedex.sossdk.models.sos.ActEvent.ServerError
import ru.landedex.sossdk.models.sos.ActEvent.SpecifiedHomePhone
import ru.landedex.sossdk.models.sos.ActEvent.VerificationCodeExpired
import ru.landedex.sossdk.models.sos.ActEvent.VerificationCodeInvalid
import ru.landedex.sossdk.repositories.activator.ActivatorRepository
import ru.landedex.sossdk.repositories.docs.DocsRepository
import ru.landedex.sossdk.ui.MimeType
import ru.landedex.sossdk.utils.fileName
import ru.landedex.sossdk.utils.saveSendCodeData

/**
 * Keeps one request's state between calls. The flows it returns run only when collected, and they
 * change allData as they go, so flows collected at the same time would share and overwrite that
 * state.
 */
@Suppress("MoveLambdaOutsideParentheses")
class SosServiceActivator(
    private val objId: String,
    private val docsRepository: DocsRepository,
    internal val activatorRepository: ActivatorRepository
) {
    /**
     * Null until loadLastState stores a request. sendData takes this same object as totalData, so
     * every toInfo(total) and status write lands in this cache.
     */
    private var allData: SosServiceRequestInfo? = null

    val requestId: String?
        get() = allData?.id

    /**
     * Each of these getters builds a new model from the cache on every read. They return null
     * before loading, and sendData compares them with equals to decide whether a step's data
     * changed.
     */
    val addressFromAllData
        get() = allData?.let { AddressModel.from(it) }

    val residenceKindFromAllData
        get() = allData?.let { ResidenceKindModel.from(it) }

    /**
     * Unlike its neighbours, this passes the possibly null cache straight to
     * ResidenceDocModel.from instead of guarding with let.
     */
    val residenceDocFromAllData
        get() = ResidenceDocModel.from(allData)

    val passportFromAllDate
        get() = allData?.let { PassportDataModel.from(it) }

    val legalAddressFromAllData
        get() = allData?.let { LegalAddressModel.from(it) }

    val contactsFromAllData
        get() = allData?.let { ContactsModel.from(it) }

    val smsVerificationFromAllData
        get() = allData?.let { SmsVerificationData.from(it) }

    val status
        get() = allData?.status

    /**
     * A missing status counts as ordinal 0, which is never greater than any ordinal, so the result
     * is false until the cached status is declared after REVIEWING_TERMS_OF_SERVICE.
     */
    val termsAccepted
        get() = (status?.ordinal ?: 0) > REVIEWING_TERMS_OF_SERVICE.ordinal

    /**
     * True for every kind except REGISTRATION_SCAN, including when ownershipDocs or its kind is
     * null.
     */
    val hasLegalAddressStep
        get() = allData?.ownershipDocs?.kind != REGISTRATION_SCAN

    val hasSignature
        get() = allData?.passportInfo?.signatureSample != null

    /**
     * Keeps the enum's declaration order and drops only PROVIDING_LEGAL_ADDRESS, and only when
     * hasLegalAddressStep is false.
     */
    val allStatuses: List<SosRequestStatus>
        get() = SosRequestStatus.values().filter { status ->
            status != PROVIDING_LEGAL_ADDRESS || hasLegalAddressStep
        }

    //region loadLastState
    suspend fun loadLastState(
        objetId: String,
        msisdn: String,
        mtsguid: String
    ): Flow<ActEvent> = flow {
        // The lookup uses the constructor's objId, while newRequest below takes the objetId
        // parameter.
        val dataInfo = activatorRepository.requestInfoFor(objId)
        // The shouldSkip check stops the "no requests found" code from being emitted as an error,
        // so the branch below can create a request instead. Any other failure is emitted here and
        // leaves result without data.
        val result = dataInfo.resultOrSendFailure(this) { info ->
            info.data?.codeDescription == NO_SERVICE_CONNECTION_REQUESTS_FOUND_FOR_OBJECT
        }
        val data = result?.data
        // An existing request is cached and reported. Nothing is created in that case.
        if (data != null) {
            allData = data
            emit(RequestReceived)
        } else if (result?.codeDescription == NO_SERVICE_CONNECTION_REQUESTS_FOUND_FOR_OBJECT) {
            // A null payload from newRequest ends the flow. Any failure event was already emitted
            // by dataOrSendFailure.
            activatorRepository.newRequest(objetId, msisdn, mtsguid).dataOrSendFailure(this) ?: return@flow
            // The request is fetched again after creation, so the cache holds the server's full
            // record rather than the creation response.
            allData = activatorRepository.requestInfoFor(objId).dataOrSendFailure(this)
            // RequestCreated is emitted only when the fresh fetch returned data. Otherwise the
            // failure event emitted during the fetch is the last thing the collector sees.
            if (allData != null) emit(RequestCreated)
        }
    }
    //endregion

    //region OwnershipDocKind
    fun sendAddress(addressModel: AddressModel): Flow<ActEvent> = sendData(
        { addressFromAllData == addressModel },
        { requestId, totalData, collector ->
            sendAddressInternal(requestId, addressModel, totalData, collector)
        },
        { requestId, collector ->
            activatorRepository.goToChoosingOwnershipDocsKind(requestId).dataOrSendFailure(collector)?.status
        },
        CLARIFYING_ADDRESS
    )

    /**
     * Each step method passes four things to sendData: an equality check against the cache, an
     * uploader, the call that advances to the next status, and the status the step belongs to.
     */
    fun sendResidenceKind(residenceKindModel: ResidenceKindModel): Flow<ActEvent> = sendData(
        { residenceKindFromAllData == residenceKindModel },
        { requestId, totalData, collector ->
            sendResidenceKindInternal(requestId, residenceKindModel, totalData, collector)
        },
        { requestId, collector ->
            activatorRepository.goToOwnershipConfirmation(requestId).dataOrSendFailure(collector)?.status
        },
        CHOOSING_OWNERSHIP_DOCS_KIND
    )
    //endregion

    fun sendResidenceDoc(residenceDocModel: ResidenceDocModel): Flow<ActEvent> = sendData(
        { residenceDocFromAllData == residenceDocModel },
        { requestId, totalData, collector ->
            sendResidenceDocsInternal(requestId, residenceDocModel, totalData, collector)
        },
        { requestId, collector ->
            goToPassportData(requestId, collector)
        },
        PROVIDING_OWNERSHIP_DOCS
    )

    //region goToPassportData
    fun sendPassport(passportDataModel: PassportDataModel): Flow<ActEvent> = sendData(
        { passportFromAllDate == passportDataModel },
        { requestId, totalData, collector ->
            sendPassportInternal(requestId, passportDataModel, totalData, collector)
        },
        { requestId, collector ->
            activatorRepository.goToProvideLegalAddress(requestId).dataOrSendFailure(collector)?.status
        },
        PROVIDING_PASSPORT
    )
    //endregion

    //region goToProvideLegalAddress
    fun sendLegalAddress(address: LegalAddressModel): Flow<ActEvent> = sendData(
        { legalAddressFromAllData == address },
        { requestId, totalData, collector ->
            sendLegalAddressInternal(requestId, address, totalData, collector)
        },
        { requestId, collector ->
            activatorRepository.goToProvidingContactData(requestId).dataOrSendFailure(collector)?.status
        },
        PROVIDING_LEGAL_ADDRESS
    )
    //endregion

    //region goToProvidingContactData
    fun sendContacts(contactsModel: ContactsModel): Flow<ActEvent> = sendData(
        { contactsFromAllData == contactsModel },
        { requestId, totalData, collector ->
            sendContactsInternal(requestId, contactsModel, totalData, collector)
        },
        { requestId, collector ->
            activatorRepository.goToTermsOfService(requestId).dataOrSendFailure(collector)?.status
        },
        PROVIDING_CONTACTS
    )
    //endregion

    //region goToTermsOfService
    fun acceptTerms(terms: TermsModel): Flow<ActEvent> = sendData(
        { false },
        { _, _, _ -> true },
        { requestId, collector ->
            activatorRepository.goToConfirmation(requestId, terms.acceptPromoTerms).dataOrSendFailure(collector)?.status
        },
        REVIEWING_TERMS_OF_SERVICE
    )
    //endregion

    //region goToConfirmation
    fun sendSignature(signModel: SignModel): Flow<ActEvent> = sendData(
        { false },
        { requestId, totalData, collector ->
            sendSignatureInternal(requestId, signModel, totalData, collector)
        },
        { requestId, collector ->
            goToPhoneVerification(requestId, collector)
        },
        ACQUIRING_CONFIRMATION
    )
    //endregion

    //region goToPhoneVerification
    fun sendSmsCode(code: String): Flow<ActEvent> = sendData(
        { false },
        { _, _, _ -> true },
        { requestId, collector ->
            activatorRepository.verifyCode(requestId, code).dataOrSendFailure(collector)?.status
        },
        CHECKING_PHONE
    )
    //endregion

    private suspend fun skipIfNeeded(): Flow<ActEvent> = flow {
        // A flow that has not loaded a request reports NotRequired rather than an error.
        val requestId = allData?.id ?: return@flow emit(NotRequired)
        // The skip applies only when the documents are a registration scan and the cached status
        // is exactly PROVIDING_LEGAL_ADDRESS. Every other combination reports NotRequired.
        val isNotScanProvided = allData?.ownershipDocs?.kind != REGISTRATION_SCAN
        val isLegalAddressStep = status == PROVIDING_LEGAL_ADDRESS
        if (isNotScanProvided || !isLegalAddressStep) {
            emit(NotRequired)
            return@flow
        }
        // This local status shadows the class property. Failures emit into this inner flow, whose
        // last event sendData picks up.
        val status = activatorRepository.goToProvidingContactData(requestId).dataOrSendFailure(this)?.status ?: return@flow
        allData?.status = status
        emit(Sent)
    }

    //region sendData
    private fun sendData(
        dataAreEquals: () -> Boolean,
        sendData: suspend (String, SosServiceRequestInfo, FlowCollector<ActEvent>) -> Boolean,
        goToNextStep: suspend (String, FlowCollector<ActEvent>) -> SosRequestStatus?,
        neededStep: SosRequestStatus
    ): Flow<ActEvent> = flow {
        // Each missing piece emits InternalError and ends the flow. In practice this means a step
        // was called before loadLastState stored a request with an id and a status.
        val totalData = allData.getOrSendInternalError(this) ?: return@flow
        val requestId = totalData.id.getOrSendInternalError(this) ?: return@flow
        val currentStatus = totalData.status.getOrSendInternalError(this) ?: return@flow

        // This relies on the enum declaration order. For example, resending the same address while
        // the server is at a later status than CLARIFYING_ADDRESS yields NotRequired with no
        // network call. Steps whose check returns false never take this path.
        if (dataAreEquals() && currentStatus.ordinal > neededStep.ordinal) {
            emit(NotRequired)
            return@flow
        }
        // Moves the server back to neededStep when the cached status differs. A failure has
        // already emitted its event.
        if (!goToStepIfNeeded(neededStep, collector = this)) return@flow

        // Unchanged data is not uploaded again. A failed upload has already emitted its event, and
        // returning here leaves the server at neededStep.
        if (!dataAreEquals() && !sendData(requestId, totalData, this)) return@flow

        // The advancing call reports its own failure. The new status is written into the shared
        // cache object.
        val newStatus = goToNextStep(requestId, this) ?: return@flow
        totalData.status = newStatus

        // lastOrNull collects the whole inner flow but keeps only its final event. A final event
        // whose isSuccess is false replaces Sent. An empty inner flow, or a successful final
        // event, gives Sent.
        val lastEvent = skipIfNeeded().lastOrNull()
        if (lastEvent != null && !lastEvent.isSuccess) {
            emit(lastEvent)
        } else {
            emit(Sent)
        }
    }

    /**
     * Emits InternalError for a null receiver and returns the receiver unchanged, so callers can
     * chain "?: return@flow".
     */
    private suspend fun <T> T?.getOrSendInternalError(
        collector: FlowCollector<ActEvent>
    ): T? {
        if (this == null) {
            collector.emit(InternalError)
        }
        return this
    }

    /**
     * Returns the ApiResult wrapper instead of its payload, so callers such as loadLastState can
     * inspect codeDescription. A response whose data is null gives null.
     */
    private suspend fun <T> ResponseInfo<ApiResult<T>>.resultOrSendFailure(
        collector: FlowCollector<ActEvent>,
        shouldSkip: ((ResponseInfo<ApiResult<T>>) -> Boolean)? = null
    ): ApiResult<T>? = getAndTrySendFailure(collector, shouldSkip).data

    /**
     * Unwraps down to the payload. A null at any level gives null, whether or not an event was
     * emitted.
     */
    internal suspend fun <T> ResponseInfo<ApiResult<T>>.dataOrSendFailure(
        collector: FlowCollector<ActEvent>,
        shouldSkip: ((ResponseInfo<ApiResult<T>>) -> Boolean)? = null
    ): T? = resultOrSendFailure(collector, shouldSkip)?.data

    // Emits the event matching the failure, unless shouldSkip accepts the response
    private suspend fun <T> ResponseInfo<ApiResult<T>>.getAndTrySendFailure(
        collector: FlowCollector<ActEvent>,
        shouldSkip: ((ResponseInfo<ApiResult<T>>) -> Boolean)? = null
    ): ResponseInfo<ApiResult<T>> {
        // The order of the branches matters. shouldSkip wins over everything, code 100 wins over
        // error codes, and each known error code maps to its own event whatever isSuccess says.
        // Only then does a failed response become ServerError, when a body was parsed, or
        // ParseResultError, when none was. A successful response with none of these codes emits
        // nothing. The receiver is returned so callers can check isSuccess.
        val result = data
        val errorCode = data?.codeDescription
        when {
            shouldSkip?.invoke(this) == true -> Unit
            // response code 100 is reported as a connection failure
            code == 100 -> collector.emit(ConnectionError(code))
            errorCode == INCORRECT_ADDRESS -> collector.emit(IncorrectAddress)
            errorCode == ATTACHMENT_IS_TOO_LARGE -> collector.emit(AttachmentIsTooLarge)
            errorCode == PAYMENT_FAILED -> collector.emit(PaymentFailed)
            errorCode == SPECIFIED_HOME_PHONE -> collector.emit(SpecifiedHomePhone)
            errorCode == INVALID_EMAIL -> collector.emit(InvalidEmail)
            errorCode == INVALID_OWNERSHIP_DOCS_KIND -> collector.emit(InvalidOwnershipDocsKind)
            errorCode == VERIFICATION_CODE_INVALID -> collector.emit(VerificationCodeInvalid)
            errorCode == VERIFICATION_CODE_EXPIRED -> collector.emit(VerificationCodeExpired)
            !isSuccess && result != null -> collector.emit(ServerError(errorCode, result.msg))
            !isSuccess -> collector.emit(ParseResultError)
        }

        return this
    }
    //endregion

    //region sendAddress
    private suspend fun sendAddressInternal(
        requestId: String,
        addressModel: AddressModel,
        total: SosServiceRequestInfo,
        collector: FlowCollector<ActEvent>
    ) = activatorRepository
        .sendAddress(requestId, addressModel)
        .getAndTrySendFailure(collector)
        .isSuccess
        .also { success ->
            if (success) addressModel.toInfo(total)
        }
    //endregion

    //region sendResidenceKind
    private suspend fun sendResidenceKindInternal(
        requestId: String,
        residenceKindModel: ResidenceKindModel,
        total: SosServiceRequestInfo,
        collector: FlowCollector<ActEvent>
    ): Boolean { return (residenceKindModel.kind ?: return false).let { docsKind ->
        activatorRepository
            .sendOwnershipDocKind(requestId, docsKind)
            .getAndTrySendFailure(collector)
            .isSuccess
            .also { success ->
                if (success) {
                    // The cache is updated only after the server accepted the kind.
                    residenceKindModel.toInfo(total)
                    // For every kind other than REGISTRATION_SCAN, the cached legal address in
                    // passportInfo is cleared.
                    if (residenceKindModel.kind != REGISTRATION_SCAN) {
                        total.passportInfo?.legalAddress = null
                    }
                }
            }
    } }

    /**
     * The when has no else branch, so these three cases cover every OwnershipDocKind value. Each
     * case removes all uploaded documents of that kind from the server and from the cache.
     */
    private suspend fun deleteOwnershipDocsBy(
        kind: OwnershipDocKind,
        requestId: String,
        collector: FlowCollector<ActEvent>
    ): Boolean = when (kind) {
        REGISTRATION_SCAN -> deleteAllRegistrationScans(requestId, collector)
        LEASE_CONTRACT_SCAN -> deleteAllLeaseContractScans(requestId, collector)
        OWNERSHIP_CERT_SCAN -> deleteAllOwnershipCertificateScans(requestId, collector)
    }

    private suspend fun deleteAllLeaseContractScans(
        requestId: String,
        collector: FlowCollector<ActEvent>
    ) = deleteAll(allData?.ownershipDocs?.leaseContractScans, requestId, collector) { id ->
        allData?.ownershipDocs?.leaseContractScans?.removeAll { leaseDoc -> leaseDoc.id == id }
    }

    private suspend fun deleteAllOwnershipCertificateScans(
        requestId: String,
        collector: FlowCollector<ActEvent>
    ) = deleteAll(allData?.ownershipDocs?.ownershipCertificateScans, requestId, collector) { id ->
        allData?.ownershipDocs?.ownershipCertificateScans?.removeAll { ownershipDoc -> ownershipDoc.id == id }
    }

    /**
     * A single optional scan is wrapped as a list of zero or one entries. The callback ignores the
     * id and clears the field.
     */
    private suspend fun deleteAllRegistrationScans(
        requestId: String,
        collector: FlowCollector<ActEvent>
    ) = deleteAll(listOfNotNull(allData?.ownershipDocs?.registrationScan), requestId, collector) {
        allData?.ownershipDocs?.registrationScan = null
    }

    /**
     * A null list means there is nothing to delete and counts as success.
     */
    private suspend fun deleteAll(
        docs: List<DocModel>?,
        requestId: String,
        collector: FlowCollector<ActEvent>,
        onDeleted: (String) -> Unit
    ): Boolean = if (docs == null) {
        true
    } else {
        // Ids are copied into a new list before iterating, so onDeleted can remove entries from
        // the cached list during the loop. Empty ids are skipped. The first failed delete returns
        // false, and deletions already made stay in effect on the server and in the cache.
        docs.map { doc -> doc.id }.filter(String::isNotEmpty).forEach { oldId ->
            if (!docsRepository
                    .deleteDoc(requestId, oldId)
                    .getAndTrySendFailure(collector)
                    .isSuccess
            ) return false
            onDeleted(oldId)
        }
        true
    }
    //endregion

    private suspend fun sendResidenceDocsInternal(
        requestId: String,
        residenceDocModel: ResidenceDocModel,
        total: SosServiceRequestInfo,
        collector: FlowCollector<ActEvent>
    ): Boolean {
        // error() throws IllegalStateException when no kind was chosen, rather than emitting an
        // event.
        val kind = total.ownershipDocs?.kind ?: error("OwnershipDocKind must not be null")
        // Deletes documents of the other two kinds. return@forEach only moves on to the next kind,
        // so a failed deletion emits its event but does not stop the upload below.
        OwnershipDocKind.values().filterNot { nKind -> nKind == kind }.forEach { rKind ->
            if (!deleteOwnershipDocsBy(rKind, requestId, collector)) return@forEach
        }
        // A missing list for the current kind returns false without emitting any event, so the
        // flow ends silently.
        val oldList = total.ownershipDocs?.docsByKind ?: return false
        val newList = residenceDocModel.docs
        return sendDocs(
            requestId,
            oldList,
            newList,
            { uri, name ->
                activatorRepository
                    .sendOwnershipDoc(requestId, kind, uri, name)
                    .dataOrSendFailure(collector)
            },
            { residenceDocModel -> total.ownershipDocs?.removeIdByKind(residenceDocModel.id) },
            { residenceDocModel -> total.ownershipDocs?.addIdByKind(residenceDocModel) },
            collector
        )
    }

    //region goToPassportData
    private suspend fun goToPassportData(
        requestId: String,
        collector: FlowCollector<ActEvent>
    ): SosRequestStatus? {
        // This repeats the deletion of other kinds before advancing. Here any failed deletion
        // returns null, so the server is not moved to passport data.
        val kind = allData?.ownershipDocs?.kind ?: error("OwnershipDocKind must not be null")
        OwnershipDocKind.values().filterNot { nKind -> nKind == kind }.forEach { rKind ->
            (deleteOwnershipDocsBy(rKind, requestId, collector) || return null)
        }
        return activatorRepository.goToPassportData(requestId).dataOrSendFailure(collector)?.status
    }
    //endregion

    //region sendPassport
    private suspend fun sendPassportInternal(
        requestId: String,
        passportModel: PassportDataModel,
        total: SosServiceRequestInfo,
        collector: FlowCollector<ActEvent>
    ): Boolean {
        // A missing scan list counts as empty, so every new entry without an id is uploaded.
        val oldList = total.passportInfo?.passportScanList ?: mutableListOf()
        val newList = passportModel.passportScanList
        // The cache keeps a single passportScan. Each removal clears it and each upload replaces
        // it, so after several uploads only the last one stays cached.
        val passportIsSend = sendDocs(
            requestId,
            oldList,
            newList,
            { uri, fileName ->
                activatorRepository
                    .sendPassportScan(requestId, uri, fileName)
                    .dataOrSendFailure(collector)
            },
            { total.passportInfo?.passportScan = null },
            { passportDoc -> total.passportInfo?.passportScan = passportDoc },
            collector
        )
        // The && means passport fields are sent only after the scans succeeded. The cache is
        // updated only when that second call succeeds too.
        return (passportIsSend && activatorRepository
            .sendPassport(requestId, passportModel.mapToModel())
            .getAndTrySendFailure(collector)
            .isSuccess
            .also { success ->
                if (success) passportModel.toInfo(total)
            })
    }
    //endregion

    //region goToProvideLegalAddress
    private suspend fun sendLegalAddressInternal(
        requestId: String,
        address: LegalAddressModel,
        total: SosServiceRequestInfo,
        collector: FlowCollector<ActEvent>
    ) = address
        .serialize()
        .let { serializedAddress ->
            activatorRepository
                .sendLegalAddress(requestId, serializedAddress)
                .getAndTrySendFailure(collector)
                .isSuccess
                .also { success ->
                    if (success) address.toInfo(total)
                }
        }
    //endregion

    //region goToProvidingContactData
    private suspend fun sendContactsInternal(
        requestId: String,
        contactsModel: ContactsModel,
        total: SosServiceRequestInfo,
        collector: FlowCollector<ActEvent>
    ) = activatorRepository
        .sendContacts(requestId, contactsModel)
        .getAndTrySendFailure(collector)
        .isSuccess
        .also { success ->
            if (success) contactsModel.toInfo(total)
        }
    //endregion

    //region goToConfirmation
    private suspend fun sendSignatureInternal(
        requestId: String,
        signModel: SignModel,
        total: SosServiceRequestInfo,
        collector: FlowCollector<ActEvent>
    ): Boolean {
        // A null returned id ends the step. Any event was emitted by dataOrSendFailure.
        val signUri = signModel.signature
        val sendPhoto = activatorRepository.sendSignatureSample(requestId, signUri).dataOrSendFailure(collector)
        // The returned signature id is stored as a PNG signature sample.
        if (sendPhoto != null) {
            total.passportInfo?.signatureSample = DocModel(sendPhoto, MimeType.PNG.value)
        }
        return sendPhoto != null
    }
    //endregion

    //region goToPhoneVerification
    private suspend fun goToPhoneVerification(
        requestId: String,
        collector: FlowCollector<ActEvent>
    ): SosRequestStatus? {
        // The cached smsVerification is replaced even when the call fails, and then holds a null
        // validity time.
        val response = activatorRepository.goToPhoneVerification(requestId).dataOrSendFailure(collector)
        allData?.smsVerification = SmsVerificationData(response?.codeValidTill)

        // saveSendCodeData runs only when the server returned a validity time for the code.
        if (response?.codeValidTill != null) saveSendCodeData()
        return response?.status
    }
    //endregion

    private suspend fun goToStepIfNeeded(
        step: SosRequestStatus,
        collector: FlowCollector<ActEvent>
    ): Boolean {
        // No cached id returns false without emitting an event.
        val requestId = allData?.id ?: return false
        // The goToBack call runs whenever the cached status differs from step, whichever side of
        // it the server is on. For example, a cached CHOOSING_OWNERSHIP_DOCS_KIND together with
        // sendAddress asks for CLARIFYING_ADDRESS.
        if (allData?.status != step) {
            val notSuccess = activatorRepository
                .goToBack(requestId, step)
                .getAndTrySendFailure(collector)
                .isNotSuccess()
            if (notSuccess) return false
        }
        // The cache is set to step after success, and also when it already matched.
        allData?.status = step
        return true
    }

    /**
     * Syncs a document list with the server by id. Old entries whose id is missing from newDocs
     * are deleted first, then new entries without an id are uploaded. For example, old [a, b] and
     * new [b, unsent u] deletes a, uploads u and leaves b untouched.
     */
    private suspend fun sendDocs(
        requestId: String,
        oldDocs: List<DocModel>,
        newDocs: List<DocSrcModel>,
        sendDoc: suspend (Uri, String) -> String?,
        onRemove: (DocModel) -> Unit,
        onAdd: (DocModel) -> Unit,
        collector: FlowCollector<ActEvent>
    ): Boolean {
        // The first failed delete returns false. Earlier deletions stay applied on the server and,
        // through onRemove, in the cache.
        oldDocs.filter { oldDoc -> newDocs.none { newDoc -> newDoc.id == oldDoc.id } }.forEach { oldDoc ->
            if (!docsRepository
                .deleteDoc(requestId, oldDoc.id)
                .getAndTrySendFailure(collector)
                .isSuccess
            ) return false
            onRemove(oldDoc)
        }
        // A null id is treated the same as an empty one: it marks an entry not yet uploaded.
        newDocs.filter { newDoc -> newDoc.id.orEmpty().isEmpty() }.forEach { newDoc ->
            val oldDoc = newDoc.uri ?: return@forEach
            // A fallback name is used when no file name can be read from the uri.
            val sendName = oldDoc.fileName() ?: "somedocument.data"
            val sendId = sendDoc(oldDoc, sendName) ?: return false
            // Writing the returned id into the caller's model means a later call with the same
            // model deletes nothing and uploads nothing twice.
            newDoc.id = sendId
            onAdd(DocModel(sendId, newDoc.mimeType))
        }
        return true
    }
}
