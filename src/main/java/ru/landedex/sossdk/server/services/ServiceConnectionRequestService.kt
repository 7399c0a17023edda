/*
 * Builds each request of the connection-request flow, all against Sos911v2 under
 * "connection/request", most addressed by requestId. Stages come in pairs: a POST "go-to-..." call
 * with no body moves the request to a stage, and a PUT or multipart POST fills in that stage's
 * data. goBackTo returns to an earlier SosRequestStatus. The object holds no state and checks no
 * order, so sequencing the steps is up to the caller. Scans and the signature are uploaded as
 * multipart form data with one fixed boundary, and attachments are fetched or deleted by docId.
 */
package ru.landedex.sossdk.server.services

import android.graphics.Bitmap
import android.net.Uri
import com.briletec.requests.serializers.BitmapWriteData
import ru.landedex.sossdk.models.address.AddressModel
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.models.documents.OwnershipDocKind
import ru.landedex.sossdk.models.documents.PassportModel
import ru.landedex.sossdk.models.service.SosRequestStatus
import ru.landedex.sossdk.server.requests.SdkImageRequest
import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911v2

object ServiceConnectionRequestService {
    /**
     * Looks up the request belonging to an object. objId goes as the "for" query parameter on the
     * collection path, unlike requestInfo, which puts a requestId into the path.
     */
    fun requestInfoFor(accessToken: String, objId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request"), accessToken).apply {
            httpMethod = "GET"
            setUrlParams(mapOf("for" to objId))
        }

    fun putAddress(accessToken: String, requestId: String, address: AddressModel): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/address"), accessToken).apply {
            httpMethod = "PUT"
            // The whole AddressModel is handed to setParams, so its fields form the body rather
            // than a single "value" key.
            setParams(address)
        }

    fun goToChoosingOwnershipDocsKind(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-choosing-ownership-docs-kind"), accessToken).apply {
            httpMethod = "POST"
        }

    fun putOwnershipDocKind(accessToken: String, requestId: String, kind: OwnershipDocKind): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/ownership-docs-kind"), accessToken).apply {
            httpMethod = "PUT"
            // The enum is sent under the single key "value"; its text form depends on how
            // setParams serializes it.
            setParams(mapOf("value" to kind))
        }

    fun goToOwnershipConfirmation(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-ownership-confirmation"), accessToken).apply {
            httpMethod = "POST"
        }

    /**
     * Upload builders here take the file name from the caller, unlike PassportService.scan, which
     * derives it from the Uri.
     */
    fun putRegistrationScan(accessToken: String, requestId: String, uri: Uri, fileName : String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/registration-scan"), accessToken).apply {
            httpMethod = "POST"
            // Same fixed boundary string as the other multipart builders in this file.
            contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
            // The Uri is the "file" part; these lowercase keys differ from the "File" and
            // "FileName" keys used by PassportService.scan.
            setParams(mapOf("file" to uri, "fileName" to fileName))
        }

    /**
     * Identical body to putRegistrationScan; only the path segment selects which scan slot
     * receives the file.
     */
    fun putOwnershipCertScan(accessToken: String, requestId: String, uri: Uri, fileName : String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/ownership-certificate-scan"), accessToken).apply {
            httpMethod = "POST"
            contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
            setParams(mapOf("file" to uri, "fileName" to fileName))
        }

    /**
     * Third scan slot, with the same multipart layout as the two above.
     */
    fun putLeaseContractScan(accessToken: String, requestId: String, uri: Uri, fileName : String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/lease-contract-scan"), accessToken).apply {
            httpMethod = "POST"
            contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
            setParams(mapOf("file" to uri, "fileName" to fileName))
        }

    fun goToPassportData(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-passport-data"), accessToken).apply {
            httpMethod = "POST"
        }

    fun putPassportData(accessToken: String, requestId: String, passport: PassportModel): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/passport-data"), accessToken).apply {
            httpMethod = "PUT"
            // As in putAddress, the whole model becomes the body.
            setParams(passport)
        }

    fun goToProvidingLegalAddress(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-providing-legal-address"), accessToken).apply {
            httpMethod = "POST"
        }

    fun putLegalAddress(accessToken: String, requestId: String, address: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/legal-address"), accessToken).apply {
            httpMethod = "PUT"
            // The legal address is sent as one plain string under "value", not as an AddressModel.
            setParams(mapOf("value" to address))
        }

    /**
     * Same multipart layout as the ownership scans, sent to the passport-scan path.
     */
    fun putPassportScan(accessToken: String, requestId: String, uri: Uri, fileName : String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/passport-scan"), accessToken).apply {
            httpMethod = "POST"
            contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
            setParams(mapOf("file" to uri, "fileName" to fileName))
        }

    fun goToProvidingContactData(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-providing-contact-data"), accessToken)
            .apply {
                httpMethod = "POST"
            }

    fun putContacts(accessToken: String, requestId: String, contacts: ContactsModel): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/contacts"), accessToken)
            .apply {
                httpMethod = "PUT"
                // The whole ContactsModel becomes the body.
                setParams(contacts)
            }

    fun goToTermsOfService(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-terms-of-service"), accessToken).apply {
            httpMethod = "POST"
        }

    /**
     * GET on the terms-of-service path, while goToTermsOfService POSTs to move the request into
     * that stage.
     */
    fun termsOfService(accessToken: String, requestId: String): SdkRequest {
        return SdkRequest(Sos911v2.Service("connection/request/$requestId/terms-of-service"), accessToken).apply {
            httpMethod = "GET"
        }
    }

    fun goToConfirmation(accessToken: String, requestId: String, acceptPromo: Boolean?): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-confirmation"), accessToken).apply {
            httpMethod = "POST"
            // When acceptPromo is null, no params are set at all, so the key is omitted rather
            // than sent as null; true or false are sent as given.
            if (acceptPromo != null){
                setParams(mapOf("promotionalMessagesReceptionConfirmed" to acceptPromo))
            }
        }

    fun putSignatureSample(accessToken: String, requestId: String, sample: Bitmap): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/signature-sample"), accessToken).apply {
            httpMethod = "POST"
            contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
            // The Bitmap is wrapped in BitmapWriteData for PNG encoding at quality 100, which
            // Android ignores for lossless PNG; the file name is always "signature.png".
            setParams(mapOf("file" to BitmapWriteData(sample, Bitmap.CompressFormat.PNG, 100), "fileName" to "signature.png"))
        }

    fun goToPhoneVerification(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-to-phone-verification"), accessToken).apply {
            httpMethod = "POST"
        }

    /**
     * The code is posted as given under "code"; resendCode posts to its own path with no body.
     */
    fun verifyCode(accessToken: String, requestId: String, code: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/verify-code"), accessToken).apply {
            httpMethod = "POST"
            setParams(mapOf("code" to code))
        }

    fun resendCode(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/resend-code"), accessToken).apply {
            httpMethod = "POST"
        }

    /**
     * Same path as requestInfo; only the HTTP method differs.
     */
    fun deleteRequest(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId"), accessToken).apply {
            httpMethod = "DELETE"
        }

    fun requestInfo(accessToken: String, requestId: String): SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId"), accessToken).apply {
            httpMethod = "GET"
        }

    /**
     * Returns SdkImageRequest rather than SdkRequest and sets no httpMethod, so the method is
     * whatever that class uses by default; "source" travels as a URL parameter.
     */
    fun document(accessToken: String, requestId : String, docId : String, source : Boolean) : SdkImageRequest =
        SdkImageRequest(Sos911v2.Service("connection/request/$requestId/attachments/$docId"), accessToken).apply {
            setUrlParams(mapOf("source" to source))
        }

    /**
     * Same path as document, sent with DELETE.
     */
    fun deleteDocument(accessToken: String, requestId : String, docId : String) : SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/attachments/$docId"), accessToken).apply {
            httpMethod = "DELETE"
        }

    fun goBackTo(accessToken: String, requestId : String, desiredStatus : SosRequestStatus) : SdkRequest =
        SdkRequest(Sos911v2.Service("connection/request/$requestId/go-back-to-specified-status"), accessToken).apply {
            httpMethod = "POST"
            // The target status is sent under "desiredStatus"; its text form depends on how
            // setParams serializes SosRequestStatus.
            setParams(mapOf("desiredStatus" to desiredStatus))
        }
}
