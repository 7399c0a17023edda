/*
 * Stands in for the activator repository by returning canned responses, so the request flow can be
 * driven without a network. Many calls first suspend for 200 ms, then wrap a success ApiResult in
 * a ResponseInfo with code 0. Each goTo method returns a fixed SosRequestStatus, and goToBack
 * returns the status it is given, so these returned statuses decide which step the caller shows
 * next. Scan uploads only check that the Uri opens through the app's ContentResolver, and they are
 * the only calls that can report failure. No state is kept between calls.
 */
package ru.landedex.sossdk.repositories.activator

import android.graphics.Bitmap
import android.net.Uri

import com.briletec.requests.ResponseInfo
import com.briletec.utils.Utils

import java.util.Calendar

import kotlinx.coroutines.delay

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

/**
 * Each method builds a fresh response from constants and its arguments. Only the phone and SMS
 * calls give different results from one call to the next, because their expirations are taken from
 * the current clock.
 */
class FakeActivatorRepository(val accessToken: String) : ActivatorRepository {

    /**
     * Succeeds with null data and no delay, so a caller reading data must handle null even when
     * success is true.
     */
    override suspend fun status(objectId: String): ResponseInfo<ApiResult<SosRequestStatus>> =
        ResponseInfo<ApiResult<SosRequestStatus>>(
            code = 0,
            obj = ApiResult<SosRequestStatus>(true, null),
        )

    /**
     * Always reports a cost of 100 without delay, whatever request is in progress.
     */
    override suspend fun cost(): ResponseInfo<ApiResult<Float>> =
        ResponseInfo<ApiResult<Float>>(
            code = 0,
            obj = ApiResult<Float>(true, 100f)
        )

    override suspend fun newRequest(objectId: String, msisdn: String, mtsguid: String): ResponseInfo<ApiResult<String>> {
        // delay suspends without blocking the thread, so callers see a real pending state. If the
        // calling scope is cancelled, it throws CancellationException here.
        delay(200)
        // All three arguments are ignored and the same request id string comes back every time.
        // None of the requestId-taking methods here check the id they receive.
        return ResponseInfo<ApiResult<String>>(
            code = 0,
            obj = ApiResult<String>(
                success = true,
                data = "ahahah"
            )
        )
    }

    /**
     * Acknowledges with no data and does not look at the address fields.
     */
    override suspend fun sendAddress(requestId: String, address: AddressModel): ResponseInfo<ApiResult<Any>> {
        delay(200)
        return ResponseInfo<ApiResult<Any>>(
            code = 0,
            obj = ApiResult<Any>(true)
        )
    }

    /**
     * Moves the flow to CHOOSING_OWNERSHIP_DOCS_KIND for any requestId.
     */
    override suspend fun goToChoosingOwnershipDocsKind(requestId: String): ResponseInfo<ApiResult<SosServiceStatusModel>> {
        delay(200)
        return ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.CHOOSING_OWNERSHIP_DOCS_KIND))
        )
    }

    /**
     * The chosen kind is not recorded, so later steps do not depend on it.
     */
    override suspend fun sendOwnershipDocKind(requestId: String, kind: OwnershipDocKind): ResponseInfo<ApiResult<Any>> {
        delay(200)
        return ResponseInfo<ApiResult<Any>>(
            code = 0,
            obj = ApiResult<Any>(true)
        )
    }

    /**
     * Returns PROVIDING_OWNERSHIP_DOCS; the scan-upload methods below serve that step.
     */
    override suspend fun goToOwnershipConfirmation(requestId: String): ResponseInfo<ApiResult<SosServiceStatusModel>> {
        delay(200)
        return ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.PROVIDING_OWNERSHIP_DOCS))
        )
    }

    override suspend fun sendRegistrationScan(requestId: String, uri: Uri, fileName: String): ResponseInfo<ApiResult<String>> {
        delay(200)
        // The stream is opened only to prove the Uri is readable and is closed by use without
        // reading any bytes. A thrown exception, such as a missing file or a denied permission,
        // becomes null through getOrNull. A null stream also gives null, and the elvis then
        // returns code 1 with success false.
        val result = runCatching {
            Utils.getContext().contentResolver.openInputStream(uri)?.use {
                ResponseInfo<ApiResult<String>>(
                    code = 0,
                    obj = ApiResult<String>(
                        success = true,
                        data = uri.toString()
                    )
                )
            }
        }.getOrNull() ?: return ResponseInfo<ApiResult<String>>(
            code = 1,
            obj = ApiResult<String>(success = false)
        )
        // On success the returned data is the Uri string itself, not an id assigned by a server.
        return result
    }

    /**
     * Same open-and-close check as sendRegistrationScan: success echoes the Uri string, and an
     * unreadable Uri yields code 1.
     */
    override suspend fun sendOwnershipCertScan(requestId: String, uri: Uri, fileName: String): ResponseInfo<ApiResult<String>> {
        delay(200)
        val result = runCatching {
            Utils.getContext().contentResolver.openInputStream(uri)?.use {
                ResponseInfo<ApiResult<String>>(
                    code = 0,
                    obj = ApiResult<String>(
                        success = true,
                        data = uri.toString()
                    )
                )
            }
        }.getOrNull() ?: return ResponseInfo<ApiResult<String>>(
            code = 1,
            obj = ApiResult<String>(success = false)
        )
        return result
    }

    /**
     * Same readability check as the other scan uploads; fileName and requestId are ignored.
     */
    override suspend fun sendLeaseContractScan(requestId: String, uri: Uri, fileName: String): ResponseInfo<ApiResult<String>> {
        delay(200)
        val result = runCatching {
            Utils.getContext().contentResolver.openInputStream(uri)?.use {
                ResponseInfo<ApiResult<String>>(
                    code = 0,
                    obj = ApiResult<String>(
                        success = true,
                        data = uri.toString()
                    )
                )
            }
        }.getOrNull() ?: return ResponseInfo<ApiResult<String>>(
            code = 1,
            obj = ApiResult<String>(success = false)
        )
        return result
    }

    /**
     * Unlike most transitions, this one returns PROVIDING_PASSPORT at once, with no delay.
     */
    override suspend fun goToPassportData(requestId: String): ResponseInfo<ApiResult<SosServiceStatusModel>> =
        ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.PROVIDING_PASSPORT))
        )

    /**
     * Accepts any PassportModel without validating it.
     */
    override suspend fun sendPassport(requestId: String, passport: PassportModel): ResponseInfo<ApiResult<Any>> {
        delay(200)
        return ResponseInfo<ApiResult<Any>>(
            code = 0,
            obj = ApiResult<Any>(true)
        )
    }

    /**
     * Returns PROVIDING_CONTACTS, the same status as goToProvidingContactData, so both calls lead
     * the caller to the same step.
     */
    override suspend fun goToProvideLegalAddress(requestId: String): ResponseInfo<ApiResult<SosServiceStatusModel>> {
        delay(200)
        return ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.PROVIDING_CONTACTS))
        )
    }

    /**
     * The legal address string is accepted as is, including an empty one.
     */
    override suspend fun sendLegalAddress(requestId: String, legalAddress: String): ResponseInfo<ApiResult<Any>> {
        delay(200)
        return ResponseInfo<ApiResult<Any>>(
            code = 0,
            obj = ApiResult<Any>(true)
        )
    }

    /**
     * Uses the same Uri readability check as the other scan methods.
     */
    override suspend fun sendPassportScan(requestId: String, uri: Uri, fileName: String): ResponseInfo<ApiResult<String>> {
        delay(200)
        val result = runCatching {
            Utils.getContext().contentResolver.openInputStream(uri)?.use {
                ResponseInfo<ApiResult<String>>(
                    code = 0,
                    obj = ApiResult<String>(
                        success = true,
                        data = uri.toString()
                    )
                )
            }
        }.getOrNull() ?: return ResponseInfo<ApiResult<String>>(
            code = 1,
            obj = ApiResult<String>(success = false)
        )
        return result
    }

    /**
     * Returns PROVIDING_CONTACTS, the status that sendContacts follows.
     */
    override suspend fun goToProvidingContactData(requestId: String): ResponseInfo<ApiResult<SosServiceStatusModel>> {
        delay(200)
        return ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.PROVIDING_CONTACTS))
        )
    }

    /**
     * Acknowledges the contacts without checking them.
     */
    override suspend fun sendContacts(requestId: String, contacts: ContactsModel): ResponseInfo<ApiResult<Any>> {
        delay(200)
        return ResponseInfo<ApiResult<Any>>(
            code = 0,
            obj = ApiResult<Any>(true)
        )
    }

    /**
     * Returns REVIEWING_TERMS_OF_SERVICE, after which the caller fetches the text through
     * termsOfService.
     */
    override suspend fun goToTermsOfService(requestId: String): ResponseInfo<ApiResult<SosServiceStatusModel>> {
        delay(200)
        return ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.REVIEWING_TERMS_OF_SERVICE))
        )
    }

    /**
     * Returns ResponseInfo<String> with code 200, unlike the code 0 used everywhere else. The body
     * is a fixed HTML page with four placeholder paragraphs aligned left, right, center and
     * justify.
     */
    override suspend fun termsOfService(requestId: String): ResponseInfo<String> {
        delay(200)
        return ResponseInfo(
            code = 200, obj = "<html>\n" +
                "  <head>\n" +
                "    <title>Div Align Attribbute</title>\n" +
                "  </head>\n" +
                "  <body>\n" +
                "    <div align=\"left\">\n" +
                "      Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\n" +
                "      labore et dolore magna aliqua.\n" +
                "    </div>\n" +
                "    <div align=\"right\">\n" +
                "      Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\n" +
                "      labore et dolore magna aliqua.\n" +
                "    </div>\n" +
                "    <div align=\"center\">\n" +
                "      Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\n" +
                "      labore et dolore magna aliqua.\n" +
                "    </div>\n" +
                "    <div align=\"justify\">\n" +
                "      Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut\n" +
                "      labore et dolore magna aliqua.\n" +
                "    </div>\n" +
                "  </body>\n" +
                "</html>"
        )
    }

    /**
     * acceptPromo is ignored, so true, false and null all give ACQUIRING_CONFIRMATION.
     */
    override suspend fun goToConfirmation(requestId: String, acceptPromo: Boolean?): ResponseInfo<ApiResult<SosServiceStatusModel>> {
        delay(200)
        return ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.ACQUIRING_CONFIRMATION))
        )
    }

    /**
     * The bitmap is never read or encoded. A fixed id string comes back immediately.
     */
    override suspend fun sendSignatureSample(requestId: String, sample: Bitmap): ResponseInfo<ApiResult<String>> =
        ResponseInfo<ApiResult<String>>(
            code = 0,
            obj = ApiResult<String>(true, "4")
        )

    override suspend fun goToPhoneVerification(requestId: String): ResponseInfo<ApiResult<PhoneValidationModel>> =
        ResponseInfo<ApiResult<PhoneValidationModel>>(
            code = 0,
            obj = ApiResult<PhoneValidationModel>(true, data = run {
                // Phone verification starts at CHECKING_PHONE, paired with a code expiry.
                val status = SosRequestStatus.CHECKING_PHONE
                // Calendar.getInstance gives the current time in the default time zone.
                val expirationDate = Calendar.getInstance()
                // Expiry is ten seconds after the call; for example, a call at 12:00:00 gets
                // 12:00:10. That short window lets resend handling be reached quickly.
                expirationDate.add(Calendar.SECOND, 10)
                PhoneValidationModel(status, expirationDate)
            })
        )

    /**
     * Any code string is accepted, even an empty one, and the flow moves to VERIFYING_DOCS.
     */
    override suspend fun verifyCode(requestId: String, code: String): ResponseInfo<ApiResult<SosServiceStatusModel>> =
        ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(SosRequestStatus.VERIFYING_DOCS))
        )

    override suspend fun resendCode(requestId: String): ResponseInfo<ApiResult<SmsVerificationData>> =
        ResponseInfo<ApiResult<SmsVerificationData>>(
            code = 0,
            obj = ApiResult<SmsVerificationData>(true, data = run {
                // Each resend opens a new ten-second window from the moment of the call, so
                // repeated resends keep pushing the expiry forward.
                val expirationDate = Calendar.getInstance()
                expirationDate.add(Calendar.SECOND, 10)
                SmsVerificationData(expirationDate)
            })
        )

    /**
     * Reports deletion success without affecting what later calls return.
     */
    override suspend fun deleteRequest(requestId: String): ResponseInfo<ApiResult<Any>> =
        ResponseInfo<ApiResult<Any>>(
            code = 0,
            obj = ApiResult<Any>(true)
        )

    /**
     * Ignores objId and always reports an existing request at CLARIFYING_ADDRESS, so a caller
     * resuming a request enters the address step.
     */
    override suspend fun requestInfoFor(objId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>> =
        ResponseInfo<ApiResult<SosServiceRequestInfo>>(
            code = 0,
            obj = ApiResult<SosServiceRequestInfo>(true, data = SosServiceRequestInfo("hehe", SosRequestStatus.CLARIFYING_ADDRESS))
        )

    /**
     * Returns SosServiceRequestInfo built with no arguments, so its field values are whatever that
     * model's defaults are.
     */
    override suspend fun requestInfo(requestId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>> =
        ResponseInfo<ApiResult<SosServiceRequestInfo>>(
            code = 0,
            obj = ApiResult<SosServiceRequestInfo>(true, data = SosServiceRequestInfo())
        )

    /**
     * Echoes the requested status back, letting the caller return to any step it names.
     */
    override suspend fun goToBack(requestId: String, status: SosRequestStatus): ResponseInfo<ApiResult<SosServiceStatusModel>> =
        ResponseInfo<ApiResult<SosServiceStatusModel>>(
            code = 0,
            obj = ApiResult<SosServiceStatusModel>(true, SosServiceStatusModel(status))
        )
}
