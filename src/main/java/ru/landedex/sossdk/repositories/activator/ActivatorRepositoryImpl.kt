/*
 * Wraps the SOS service-connection HTTP endpoints behind the ActivatorRepository interface as
 * suspend functions. Every method switches to Dispatchers.IO, asks
 * ServiceConnectionInformationService or ServiceConnectionRequestService to build a request
 * carrying the stored access token, and executes it with call, whose type argument sets how the
 * body is parsed into ResponseInfo. Object-level queries (status, cost, newRequest) take an object
 * id. The later steps take a request id. The class keeps no state besides the token, so the order
 * in which the goTo and send steps run is left to the caller and the server.
 */
package ru.landedex.sossdk.repositories.activator

import android.graphics.Bitmap
import android.net.Uri

import com.briletec.requests.ResponseInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.address.AddressModel
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.PassportModel
import ru.landedex.sossdk.models.service.PhoneValidationModel
import ru.landedex.sossdk.models.service.SmsVerificationData
import ru.landedex.sossdk.models.service.SosRequestStatus
import ru.landedex.sossdk.models.service.SosServiceRequestInfo
import ru.landedex.sossdk.models.service.SosServiceStatusModel
import ru.landedex.sossdk.server.services.ServiceConnectionInformationService
import ru.landedex.sossdk.server.services.ServiceConnectionRequestService

/**
 * The access token is fixed at construction and sent with every request, so a new instance is
 * needed when the token changes.
 */
class ActivatorRepositoryImpl(val accessToken: String): ActivatorRepository {

	/**
	 * Asks the information service for the connection state of a single object, identified by
	 * objectId rather than by a request id.
	 */
	override suspend fun status(
		objectId: String
	): ResponseInfo<ApiResult<SosRequestStatus>> = withContext(Dispatchers.IO) {
		ServiceConnectionInformationService.status(
			accessToken = accessToken,
			objectId = objectId)
			.call<ApiResult<SosRequestStatus>>()
	}

	/**
	 * Needs only the token, and the result is parsed as a Float wrapped in ApiResult; any
	 * exception from building or running the call propagates out of withContext to the caller.
	 */
	override suspend fun cost(): ResponseInfo<ApiResult<Float>> = withContext(Dispatchers.IO) {
		ServiceConnectionInformationService.cost(accessToken = accessToken)
			.call<ApiResult<Float>>()
	}

	/**
	 * Creates a connection request on the information service from the object id plus msisdn and
	 * mtsguid. The server's answer is parsed as a String inside ApiResult.
	 */
	override suspend fun newRequest(
		objectId: String, msisdn: String, mtsguid: String,
	): ResponseInfo<ApiResult<String>> = withContext(Dispatchers.IO) {
		ServiceConnectionInformationService.newRequest(
			accessToken = accessToken,
			objectId = objectId, msisdn = msisdn, mtsguid = mtsguid)
			.call<ApiResult<String>>()
	}

	/**
	 * The address model is passed positionally as the third argument of putAddress. The response
	 * body is parsed as ApiResult<Any>, so callers can only check success, not read typed data.
	 */
	override suspend fun sendAddress(
		requestId: String,
		address: AddressModel
	): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putAddress(
			accessToken = accessToken,
			requestId = requestId,
			address)
			.call<ApiResult<Any>>()
	}

	/**
	 * The goTo methods share one pattern: they send only the request id and get back a
	 * SosServiceStatusModel, which lets the caller see the state the server moved to.
	 */
	override suspend fun goToChoosingOwnershipDocsKind(
		requestId: String
	): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.goToChoosingOwnershipDocsKind(
			accessToken = accessToken,
			requestId = requestId)
			.call<ApiResult<SosServiceStatusModel>>()
	}

	override suspend fun sendOwnershipDocKind(
		requestId: String,
		kind: OwnershipDocKind
	): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putOwnershipDocKind(
			accessToken = accessToken,
			requestId = requestId, kind = kind)
			.call<ApiResult<Any>>()
	}

	override suspend fun goToOwnershipConfirmation(
		requestId: String
	): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.goToOwnershipConfirmation(
			accessToken = accessToken,
			requestId = requestId)
			.call<ApiResult<SosServiceStatusModel>>()
	}

	/**
	 * The scan uploads (registration, ownership certificate, lease contract, passport) pass the
	 * content Uri and a file name to the service. They return a String result rather than Any.
	 */
	override suspend fun sendRegistrationScan(
		requestId: String, uri: Uri, fileName: String
	): ResponseInfo<ApiResult<String>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putRegistrationScan(
			accessToken = accessToken,
			requestId = requestId,
			uri = uri, fileName = fileName)
			.call<ApiResult<String>>()
	}

	override suspend fun sendOwnershipCertScan(
		requestId: String, uri: Uri, fileName: String
	): ResponseInfo<ApiResult<String>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putOwnershipCertScan(
			accessToken = accessToken,
			requestId = requestId,
			uri = uri, fileName = fileName)
			.call<ApiResult<String>>()
	}

	override suspend fun sendLeaseContractScan(
		requestId: String, uri: Uri, fileName: String
	): ResponseInfo<ApiResult<String>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putLeaseContractScan(
			accessToken = accessToken,
			requestId = requestId,
			uri = uri, fileName = fileName)
			.call<ApiResult<String>>()
	}

	/**
	 * Moves the request to the passport-data step; the passport itself is sent separately through
	 * sendPassport.
	 */
	override suspend fun goToPassportData(
		requestId: String
	): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.goToPassportData(
			accessToken = accessToken,
			requestId = requestId)
			.call<ApiResult<SosServiceStatusModel>>()
	}

	override suspend fun sendPassport(
		requestId: String,
		passport: PassportModel
	): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putPassportData(
			accessToken = accessToken,
			requestId = requestId,
			passport)
			.call<ApiResult<Any>>()
	}

	/**
	 * The interface name goToProvideLegalAddress maps to the service method
	 * goToProvidingLegalAddress; the difference matters when searching for call sites.
	 */
	override suspend fun goToProvideLegalAddress(
		requestId: String
	): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.goToProvidingLegalAddress(
			accessToken = accessToken,
			requestId = requestId)
			.call<ApiResult<SosServiceStatusModel>>()
	}

	/**
	 * The legal address is a plain String, unlike sendAddress, which takes a structured
	 * AddressModel. It is forwarded under the service parameter named address.
	 */
	override suspend fun sendLegalAddress(
		requestId: String,
		legalAddress: String
	): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putLegalAddress(
			accessToken = accessToken,
			requestId = requestId,
			address = legalAddress)
			.call<ApiResult<Any>>()
	}

	override suspend fun sendPassportScan(
		requestId: String, uri: Uri, fileName: String
	): ResponseInfo<ApiResult<String>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.putPassportScan(
			accessToken = accessToken,
			requestId = requestId,
			uri = uri, fileName = fileName)
			.call<ApiResult<String>>()
	}

	override suspend fun goToProvidingContactData(
		requestId: String
	): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
		ServiceConnectionRequestService.goToProvidingContactData(
			accessToken = accessToken,
			requestId = requestId)
			.call<ApiResult<SosServiceStatusModel>>()
    }

    /**
     * Sends the ContactsModel by named argument, and the body is parsed as ApiResult<Any>, like
     * the other data submissions.
     */
    override suspend fun sendContacts(
        requestId: String,
        contacts: ContactsModel
    ): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.putContacts(
            accessToken = accessToken,
            requestId = requestId,
            contacts = contacts
        )
            .call<ApiResult<Any>>()
    }

    override suspend fun goToTermsOfService(
        requestId: String
    ): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.goToTermsOfService(
            accessToken = accessToken,
            requestId = requestId,
        )
            .call<ApiResult<SosServiceStatusModel>>()
    }

    /**
     * This is the only method whose body is parsed as a bare String rather than an ApiResult
     * wrapper, so there is no ApiResult envelope to inspect on this response.
     */
    override suspend fun termsOfService(
        requestId: String
    ): ResponseInfo<String> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.termsOfService(
            accessToken = accessToken,
            requestId = requestId,
        )
            .call<String>()
    }

    /**
     * acceptPromo is nullable and forwarded unchanged, so null, true and false each reach the
     * service as given. The service decides how to encode a null.
     */
    override suspend fun goToConfirmation(
        requestId: String,
        acceptPromo: Boolean?
    ): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.goToConfirmation(
            accessToken = accessToken,
            requestId = requestId,
            acceptPromo = acceptPromo
        )
            .call<ApiResult<SosServiceStatusModel>>()
    }

    /**
     * Uploads the signature as an Android Bitmap. Any conversion to bytes is done by
     * putSignatureSample, not here.
     */
    override suspend fun sendSignatureSample(
        requestId: String,
        sample: Bitmap
    ): ResponseInfo<ApiResult<String>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.putSignatureSample(
            accessToken = accessToken,
            requestId = requestId,
            sample = sample
        )
            .call<ApiResult<String>>()
    }

    /**
     * Unlike the other goTo steps, this one yields a PhoneValidationModel instead of a
     * SosServiceStatusModel.
     */
    override suspend fun goToPhoneVerification(
        requestId: String
    ): ResponseInfo<ApiResult<PhoneValidationModel>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.goToPhoneVerification(
            accessToken = accessToken,
            requestId = requestId
        )
            .call<ApiResult<PhoneValidationModel>>()
    }

    /**
     * Submits the user-entered code for the request. A success result comes back as a
     * SosServiceStatusModel.
     */
    override suspend fun verifyCode(
        requestId: String,
        code: String
    ): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.verifyCode(
            accessToken = accessToken,
            requestId = requestId,
            code = code
        )
            .call<ApiResult<SosServiceStatusModel>>()
    }

    /**
     * Asks the service to resend the code for the request and parses the answer as
     * SmsVerificationData.
     */
    override suspend fun resendCode(
        requestId: String
    ): ResponseInfo<ApiResult<SmsVerificationData>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.resendCode(
            accessToken = accessToken,
            requestId = requestId
        )
            .call<ApiResult<SmsVerificationData>>()
    }

    /**
     * Removes the request identified by requestId. The body is parsed as ApiResult<Any>, so only
     * the success flag and error information matter.
     */
    override suspend fun deleteRequest(requestId: String): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
            ServiceConnectionRequestService.deleteRequest(
                accessToken = accessToken,
                requestId = requestId
            ).call<ApiResult<Any>>()
    }

    /**
     * Looks up request information by object id (objId), while requestInfo below does the same by
     * request id. Both parse into SosServiceRequestInfo.
     */
    override suspend fun requestInfoFor(objId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.requestInfoFor(
            accessToken = accessToken,
            objId = objId
        )
            .call<ApiResult<SosServiceRequestInfo>>()
    }

    override suspend fun requestInfo(requestId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.requestInfo(
            accessToken = accessToken,
            requestId = requestId
        )
            .call<ApiResult<SosServiceRequestInfo>>()
    }

    /**
     * The target state is passed as desiredStatus to goBackTo, so the caller chooses which earlier
     * SosRequestStatus to return to.
     */
    override suspend fun goToBack(
        requestId: String,
        status: SosRequestStatus
    ): ResponseInfo<ApiResult<SosServiceStatusModel>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.goBackTo(
            accessToken = accessToken,
            requestId = requestId,
            desiredStatus = status
        )
            .call<ApiResult<SosServiceStatusModel>>()

    }


}
