/*
 * Declares the SDK's HTTP endpoints as a Retrofit interface whose methods return RxJava Single or
 * Observable values. Because of this, a request is sent only when something subscribes. Every path
 * starts with API_VERSION and resolves against the base URL of the Retrofit instance that creates
 * the service. Most calls identify the session with the Session-Id header. Header and query names
 * come from the constants in PaySdkApiServiceKt, and request bodies are encoded by whichever
 * converter that Retrofit instance uses.
 */
package ru.telvolin.paysdkcore.data.api

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.telvolin.paysdkcore.data.model.PaymentToolTopUpBalanceResponse
import ru.telvolin.paysdkcore.data.model.auth.UserAuthInfoRequest
import ru.telvolin.paysdkcore.data.model.auth.UserAuthInfoResponse
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoRequest
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoResponse
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmInputRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmResponse
import ru.telvolin.paysdkcore.data.model.device.DeviceInfoResponse
import ru.telvolin.paysdkcore.data.model.entry.EntryPointsResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoRequest
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoResponse
import ru.telvolin.paysdkcore.data.model.invoice.create.request.InvoiceCreateRequest
import ru.telvolin.paysdkcore.data.model.invoice.create.response.InvoiceCreateResponse
import ru.telvolin.paysdkcore.data.model.invoice.status.InvoiceStatusResponse
import ru.telvolin.paysdkcore.data.model.loyalty.LoyaltyInfoResponse
import ru.telvolin.paysdkcore.data.model.nspk.SBPC2BBanksResponse
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2Request
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ResultResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse
import ru.telvolin.paysdkcore.data.model.promo.PromoOfferResponse
import ru.telvolin.paysdkcore.data.model.scenario.info.PaymentScenarioInfoResponse
import ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.request.DeleteEwalletBindingData
import ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.request.EwalletBindingsData
import ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.response.EwalletBindingsInfoData
import ru.telvolin.paysdkcore.data.model.service.ewallet.proceed.response.RegisterProceedData
import ru.telvolin.paysdkcore.data.model.service.ewallet.register.request.RegisterData
import ru.telvolin.paysdkcore.data.model.service.ewallet.register.response.RegisterBindingData
import ru.telvolin.paysdkcore.data.model.service.ewallet.register.response.RegisterInfoData
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentOtpConfirmRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentRegisterRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentOtpConfirmResponse
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentRegisterResponse
import ru.telvolin.paysdkcore.data.model.simple.methods.response.SimplePaymentMethodsResponse
import ru.telvolin.paysdkcore.data.model.simple.params.request.ParamsRequest
import ru.telvolin.paysdkcore.data.model.simple.params.response.ParamsResponse
import ru.telvolin.paysdkcore.data.model.simple.refill.request.SimpleRefillInitRequest
import ru.telvolin.paysdkcore.data.model.simple.refill.response.SimpleRefillInitResponse
import ru.telvolin.paysdkcore.data.model.simple.services.response.SimpleServicesResponse
import ru.telvolin.paysdkcore.data.model.simple.topup.response.TopUpLewisResponse
import ru.telvolin.paysdkcore.data.model.sms.ResendSMSResponse

/**
 * Retrofit generates the implementation, and each method maps to one HTTP call whose response or
 * error is emitted to the subscriber.
 */
internal interface PaySdkApiService {

    /**
     * Sends no body; the session header is the only input.
     */
    @GET("$API_VERSION/device/info")
    fun checkUsageVPN(
        @Header(HEADER_SESSION_ID) sessionId: String
    ): Single<DeviceInfoResponse>

    /**
     * Sends the request model as the body, together with the session header.
     */
    @POST("$API_VERSION/payment/info")
    fun getPaymentInfo(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Body paymentInfoRequest: PaymentInfoRequest
    ): Single<PaymentInfoResponse>

    /**
     * Takes no Session-Id header; every entry of params becomes its own query parameter, so the
     * caller puts all identifying values in the map.
     */
    @GET("$API_VERSION/payment/scenario/info")
    fun getPaymentScenarioInfo(
        @QueryMap params: MutableMap<String, String>
    ): Single<PaymentScenarioInfoResponse>

    /**
     * Sends the service id as the serviceId query parameter next to the session header.
     */
    @GET("$API_VERSION/entryPoints")
    fun getEntryPoints(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Query(QUERY_SERVICE_ID) serviceId: String
    ): Single<EntryPointsResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so null sends no isSbpTokenCreate
     * at all, while false sends isSbpTokenCreate=false.
     */
    @GET("$API_VERSION/payment/method/sbp/info")
    fun getSBPC2BBanks(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Query(QUERY_IS_SBP_TOKEN_CREATE) isSbpTokenCreate: Boolean?
    ): Single<SBPC2BBanksResponse>

    /**
     * Produces a query such as ?serviceId=X&Screen=Y, with both values URL-encoded by Retrofit.
     */
    @GET("$API_VERSION/promo/offer")
    fun getPromoOffer(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Query(QUERY_SERVICE_ID) serviceId: String,
        @Query(QUERY_SCREEN) screenName: String
    ): Single<PromoOfferResponse>

    @GET("$API_VERSION/loyalty/info")
    fun getLoyaltyInfo(
        @Header(HEADER_SESSION_ID) sessionId: String
    ): Single<LoyaltyInfoResponse>

    /**
     * Returns an Observable rather than a Single, but Retrofit's RxJava adapter still emits a
     * single response and then completes.
     */
    @GET("$API_VERSION/payment/mtsDengi/balance")
    fun getMtsDengiCardBalance(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Query(QUERY_CARD_ID) cardId: String
    ): Observable<PaymentToolTopUpBalanceResponse>

    @POST("$API_VERSION/payment/process")
    fun paymentProcess(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Body request: PaymentProcessRequest
    ): Single<PaymentProcessResponse>

    /**
     * Needs two headers, the session id and a Request-Id value supplied by the caller.
     */
    @POST("$API_VERSION/payment/confirm")
    fun paymentConfirm(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Header(HEADER_REQUEST_ID) requestId: String,
        @Body request: PaymentConfirmInputRequest
    ): Single<PaymentConfirmResponse>

    /**
     * Reads the result into the same PaymentConfirmResponse model that paymentConfirm returns,
     * emitted as an Observable.
     */
    @GET("$API_VERSION/payment/result")
    fun statusPay(
        @Header(HEADER_SESSION_ID) sessionId: String
    ): Observable<PaymentConfirmResponse>

    /**
     * A POST with no body; only the session header is sent.
     */
    @POST("$API_VERSION/payment/otp/resend")
    fun resendSMS(
        @Header(HEADER_SESSION_ID) sessionId: String
    ): Single<ResendSMSResponse>

    /**
     * The caller supplies the User-Agent and Accept header values explicitly on each call, along
     * with the ThreeDS2 request body.
     */
    @POST("$API_VERSION/payment/3ds2/proceed")
    fun proceed(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Header(HEADER_USER_AGENT_THREEDS2_WEBVIEW) headerThreeDS2UserAgentWebView: String,
        @Header(HEADER_ACCEPT_THREEDS2_WEBVIEW) headerThreeDS2AcceptWebView: String,
        @Body request: PaymentProceedThreeDS2Request
    ): Single<PaymentProceedThreeDS2ResultResponse>

    // Начало блока Сохранение карты
    @POST("$API_VERSION/service/ewallet/cards/register")
    fun addNewCard(@Body request: RegisterData): Single<RegisterInfoData>

    /**
     * Uses the same headers and request model as proceed but returns RegisterProceedData;
     * addNewCard just above it sends its body with no session header.
     */
    @POST("$API_VERSION/service/ewallet/cards/3ds2/proceed")
    fun addNewCardEwallet3DS2Proceed(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Header(HEADER_USER_AGENT_THREEDS2_WEBVIEW) headerThreeDS2UserAgentWebView: String,
        @Header(HEADER_ACCEPT_THREEDS2_WEBVIEW) headerThreeDS2AcceptWebView: String,
        @Body request: PaymentProceedThreeDS2Request
    ): Single<RegisterProceedData>

    /**
     * Sends only the session and Request-Id headers, with no body.
     */
    @POST("$API_VERSION/service/ewallet/cards/confirm")
    fun addNewCardEwalletConfirm(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Header(HEADER_REQUEST_ID) requestId: String
    ): Single<RegisterBindingData>
    // Конец блока Сохранение карты


    // Начало блока автоплатежи карты
    @POST("$API_VERSION/payment/completed/autoPayment/register")
    fun registerAutoPayment(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Body request: AutoPaymentRegisterRequest
    ): Single<AutoPaymentRegisterResponse>

    /**
     * Uses the same session header as registerAutoPayment above, with the OTP data in the body.
     */
    @POST("$API_VERSION/payment/completed/autoPayment/otp/confirm")
    fun confirmAutoPaymentWithOtp(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Body request: AutoPaymentOtpConfirmRequest
    ): Single<AutoPaymentOtpConfirmResponse>

    /**
     * Uses GET, while resendSMS uses POST, yet both return ResendSMSResponse.
     */
    @GET("$API_VERSION/payment/completed/autoPayment/otp/resend")
    fun resendAutoPaymentSMS(
        @Header(HEADER_SESSION_ID) sessionId: String
    ): Single<ResendSMSResponse>

    // Конец блока автоплатежи карты

    // Начало блока кошельки СБП
    @POST("$API_VERSION/service/ewallet/bindings")
    fun getEwalletBindings(@Body data: EwalletBindingsData): Observable<EwalletBindingsInfoData>

    /**
     * Like getEwalletBindings above, this sends no session header; it emits Unit, so only
     * completion or an error carries information.
     */
    @POST("$API_VERSION/service/ewallet/bindings/delete")
    fun deleteEwalletBinding(@Body data: DeleteEwalletBindingData): Observable<Unit>

    /**
     * Emits InvoiceStatusResponse as an Observable, using the session header alone.
     */
    @GET("$API_VERSION/invoice/status")
    fun statusInvoice(
        @Header(HEADER_SESSION_ID) sessionId: String
    ): Observable<InvoiceStatusResponse>

    @POST("$API_VERSION/invoice/create ")
    fun createInvoice(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Body request: InvoiceCreateRequest
    ): Single<InvoiceCreateResponse>
    // Конец блока кошельки СБП

    @POST("$API_VERSION/user/auth/info")
    fun sendUserAuthInfo(@Body body: UserAuthInfoRequest): Single<UserAuthInfoResponse>

    /**
     * Posts ParamsRequest under the session; all the simple-payment calls below send the same
     * header except simpleInitRefill.
     */
    @POST("$API_VERSION/payment/simple/params")
    fun sendSimpleParams(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Body params: ParamsRequest
    ): Single<ParamsResponse>

    /**
     * All three query values are non-null Strings, so every call sends serviceId,
     * selectedPaymentToolType and selectedPaymentToolId.
     */
    @GET("$API_VERSION/payment/methods")
    fun simplePaymentsMethods(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Query(QUERY_SERVICE_ID) serviceId: String,
        @Query(QUERY_SELECTED_PAYMENT_TOOL_TYPE) paymentComplexType: String,
        @Query(QUERY_SELECTED_PAYMENT_TOOL_ID) paymentToolId: String
    ): Single<SimplePaymentMethodsResponse>

    /**
     * Combines the session header with any query parameters the caller places in servicesParams.
     */
    @GET("$API_VERSION/payment/simple/services")
    fun simpleInitServices(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @QueryMap servicesParams: MutableMap<String, String>
    ): Single<SimpleServicesResponse>

    /**
     * Sends no session header, so everything the server needs travels in the request body.
     */
    @POST("$API_VERSION/payment/simple/refill/init")
    fun simpleInitRefill(
        @Body simpleRefillInitRequest: SimpleRefillInitRequest
    ): Single<SimpleRefillInitResponse>

    /**
     * Passes the payment tool id as the paymentToolId query parameter.
     */
    @GET("$API_VERSION/refillLewis/configs")
    fun getTopUpLewisConfig(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Query(QUERY_PAYMENT_TOOL_ID) paymentToolId: String
    ): Single<TopUpLewisResponse>

    /**
     * Sends the card data in the POST body, not in the query string.
     */
    @POST("$API_VERSION/card/info")
    fun getCardInfo(
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Body cardInfoRequest: CardInfoRequest
    ): Single<CardInfoResponse>
}
