package ru.landedex.sossdk.repositories.activator

import android.graphics.Bitmap
import android.net.Uri
import com.briletec.requests.ResponseInfo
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
 * Every call returns the raw ResponseInfo and does not convert it to a Result. Methods whose
 * payload is ApiResult<Any> fit mapToEmptyResult. mapToResult requires T : Any, so the step
 * methods (payload SosServiceStatusModel?, PhoneValidationModel?, SmsVerificationData?) cannot use
 * it directly, and the caller must handle a successful response with a null payload itself.
 * termsOfService returns ResponseInfo<String> with no ApiResult envelope, so neither helper
 * applies to it. The goTo methods are numbered steps 1 to 8 of a request, from terms of service to
 * confirmation. goToBack takes the last successful status so that the flow can move back one step
 * at a time. newRequest yields the request ID as a String, and every later call takes that
 * requestId. The scan uploads and sendSignatureSample also return a String payload. acceptPromo in
 * goToConfirmation is nullable, so it can be left unset.
 */
interface ActivatorRepository {

/**
 * Подключение услуги безопасная сделка
 */

    /**
     * Метод для получения стоимости подключения услуги СБС
     *      Возвращает стоимость услуги
     */
    suspend fun cost(): ResponseInfo<ApiResult<Float>>

    /**
     * Удаляет запрос
     *      ResponseInfo<R>.data   <-----  данные от вызванного метода
     * @param requestId ид запроса
     */
    suspend fun deleteRequest(requestId: String): ResponseInfo<ApiResult<Any>>

    /**
     * Создает запрос на подключение услуги
     *      ResponseInfo<R>.data   <-----  данные от вызванного метода
     * @param objectId Ид объекта
     * @param msisdn Номер телефона
     * @param mtsguid Ид клиента
     */
    suspend fun newRequest(objectId: String, msisdn: String, mtsguid: String): ResponseInfo<ApiResult<String>>

    /**
     * Получить информацию по запросу подключения услуги
     *      ResponseInfo<R>.data   <-----  данные от вызванного метода
     * @param requestId ид запроса
     */
    suspend fun requestInfo(requestId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>>

    /**
     * Получить информацию по запросу подключения услуги
     *      ResponseInfo<R>.data   <-----  данные от вызванного метода
     * @param objId ид объекта
     */
    suspend fun requestInfoFor(objId: String): ResponseInfo<ApiResult<SosServiceRequestInfo>>

    /**
     * Получить status запроса
     *      ResponseInfo<R>.data   <-----  данные от вызванного метода
     * @param objectId ид объекта
     */
    suspend fun status(objectId: String): ResponseInfo<ApiResult<SosRequestStatus>>



/**
 * Переходы по этапам создания запроса
 */

    /**
     * go to terms of service
     *     Шаг 1, соглашение
     * @param requestId ID запроса
     * @return statusModel
     */
    suspend fun goToTermsOfService(requestId: String) : ResponseInfo<ApiResult<SosServiceStatusModel>>

    /**
     * go to phone verification
     *     Шаг 2, валидация телефона
     * @param requestId ID запроса
     * @return phone validation model
     */
    suspend fun goToPhoneVerification(requestId: String) : ResponseInfo<ApiResult<PhoneValidationModel>>

    /**
     * go to providing contact data
     *     Шаг 3, контакты
     * @param requestId ID запроса
     * @return statusModel
     */
    suspend fun goToProvidingContactData(requestId: String) : ResponseInfo<ApiResult<SosServiceStatusModel>>
    /**
     * go to passport data
     *     Шаг 4, паспортные данные
     * @param requestId ID запроса
     * @return statusModel
     */
    suspend fun goToPassportData(requestId: String) : ResponseInfo<ApiResult<SosServiceStatusModel>>

    /**
     * go to provide legal address
     *     Шаг 5, Скан, юр адрес
     * @param requestId ID запроса
     * @return statusModel
     */
    suspend fun goToProvideLegalAddress(requestId: String)  : ResponseInfo<ApiResult<SosServiceStatusModel>>

    /**
     * go to choosing ownership docs kind
     *     Шаг 6, выбор типа документа
     * @param requestId ID запроса
     * @return statusModel
     */
    suspend fun goToChoosingOwnershipDocsKind(requestId: String) : ResponseInfo<ApiResult<SosServiceStatusModel>>

    /**
     * go to ownership confirmation
     *     Шаг 7, подтверждение на добавлении сделки
     * @param requestId ID запроса
     * @return statusModel
     */
    suspend fun goToOwnershipConfirmation(requestId: String) : ResponseInfo<ApiResult<SosServiceStatusModel>>

    /**
     * go to confirmation
     *     Шаг 8, подтверждение
     * @param requestId ID запроса
     * @param acceptPromo promo acceptance flag
     * @return statusModel
     */
    suspend fun goToConfirmation(requestId: String, acceptPromo: Boolean?) : ResponseInfo<ApiResult<SosServiceStatusModel>>
    /**
     * go to back
     * @param requestId ID запроса
     * @param status последний успешный статус. Для пошагового перехода.
     * @return statusModel
     */
    suspend fun goToBack(requestId: String, status: SosRequestStatus) : ResponseInfo<ApiResult<SosServiceStatusModel>>



/**
 * Вызов методов по созданию запроса
 */

    /**
     * Verify SMS code
     * Параметры:
     *      requestId: ID запроса на получение услуги.
     *      code: код, полученный по СМС.
     * @return error code or new status model
     */
    suspend fun verifyCode(requestId: String, code: String) : ResponseInfo<ApiResult<SosServiceStatusModel>>

    /**
     * Resend SMS code
     * @return new sms verify data
     */
    suspend fun resendCode(requestId: String) : ResponseInfo<ApiResult<SmsVerificationData>>

    /**
     * Send Contacts
     * @param requestId ID запроса на получение услуги.
     * @param contacts model of contacts
     */
    suspend fun sendContacts(requestId: String, contacts: ContactsModel) : ResponseInfo<ApiResult<Any>>

    /**
     * Send Passport
     * @param requestId ID запроса на получение услуги.
     * @param passport passport model
     */
    suspend fun sendPassport(requestId: String, passport: PassportModel) : ResponseInfo<ApiResult<Any>>

    /**
     * Send Address
     * @param requestId ID запроса на получение услуги.
     * @param address address model
     */
    suspend fun sendAddress(requestId: String, address: AddressModel) : ResponseInfo<ApiResult<Any>>

    /**
     * Send legal address
     * @param requestId ID запроса на получение услуги
     * @param legalAddress legal address
     */
    suspend fun sendLegalAddress(requestId: String, legalAddress: String) : ResponseInfo<ApiResult<Any>>

    /**
     * After choosing document type, set kind of ownership document
     * @param requestId ID запроса на получение услуги
     * @param kind type of doc for ownership
     */
    suspend fun sendOwnershipDocKind(requestId: String, kind: OwnershipDocKind) : ResponseInfo<ApiResult<Any>>

    /**
     * Send image of ownership certificate
     * @param requestId ID запроса на получение услуги
     * @param uri uri to ownership certificate scan
     * @param fileName name of file for scan
     */
    suspend fun sendOwnershipCertScan(requestId: String, uri: Uri, fileName: String) : ResponseInfo<ApiResult<String>>

    /**
     * Send image of registration certificate
     * @param requestId ID запроса на получение услуги
     * @param uri uri to registration certificate scan
     * @param fileName name of file for scan
     */
    suspend fun sendRegistrationScan(requestId: String, uri: Uri, fileName: String) : ResponseInfo<ApiResult<String>>

    /**
     * Send image of passport
     * @param requestId ID запроса на получение услуги
     * @param uri uri to passport scan
     * @param fileName name of file for scan
     */
    suspend fun sendPassportScan(requestId: String, uri: Uri, fileName: String) : ResponseInfo<ApiResult<String>>

    /**
     * Sends one scan of the ownership document of the given kind through that kind's call.
     */
    suspend fun sendOwnershipDoc(requestId: String, kind: OwnershipDocKind, uri: Uri, fileName: String): ResponseInfo<ApiResult<String>> =
        when (kind) {
            OwnershipDocKind.OWNERSHIP_CERT_SCAN -> sendOwnershipCertScan(requestId, uri, fileName)
            OwnershipDocKind.REGISTRATION_SCAN -> sendRegistrationScan(requestId, uri, fileName)
            OwnershipDocKind.LEASE_CONTRACT_SCAN -> sendLeaseContractScan(requestId, uri, fileName)
        }



    /**
     * Send scan of spent lease contract
     * @param requestId ID запроса на получение услуги
     * @param uri uri to spent lease contract scan
     * @param fileName name of file for scan
     */
    suspend fun sendLeaseContractScan(requestId: String, uri: Uri, fileName: String) : ResponseInfo<ApiResult<String>>

    /**
     * Send scan of signature sample
     * @param requestId ID запроса на получение услуги
     * @param sample sample to image of clients signature
     */
    suspend fun sendSignatureSample(requestId: String, sample: Bitmap) : ResponseInfo<ApiResult<String>>

    /**
     * Request terms of service
     * @param requestId ID запроса на получение услуги
     */
    suspend fun termsOfService(requestId: String): ResponseInfo<String>
}
