/*
 * Implements the repository over the gateway service. Each network call wraps its nullable
 * arguments into a request, calls the service, maps the wire answer to a domain object and ends
 * with mapErrors. Null session ids are sent as empty strings. Two caches live in plain fields:
 * e-wallet bindings with a fetch time and the SSO token they belong to, and SBP bank lists per
 * token flag. deleteEwalletCard drops the first cache and cleanRepositoryCache drops both. Cache
 * checks run when a method is called, not when its result is subscribed.
 */
package ru.telvolin.paysdkcore.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.telvolin.paysdkcore.data.api.PaySdkApiService
import ru.telvolin.paysdkcore.data.converters.convertPaymentMethodToDomain
import ru.telvolin.paysdkcore.data.converters.convertPaymentToolsToDomain
import ru.telvolin.paysdkcore.data.converters.convertToDomain
import ru.telvolin.paysdkcore.data.converters.convertToMapRequest
import ru.telvolin.paysdkcore.data.converters.convertToRequest
import ru.telvolin.paysdkcore.data.model.auth.UserAuthInfoRequest
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoRequest
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoRequest
import ru.telvolin.paysdkcore.data.model.invoice.create.request.InvoiceCreateRequest
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2Request
import ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.request.DeleteEwalletBindingData
import ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.request.EwalletBindingsData
import ru.telvolin.paysdkcore.data.model.service.ewallet.register.request.RegisterData
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentOtpConfirmRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentRegisterRequest
import ru.telvolin.paysdkcore.data.model.simple.params.request.ParamsRequest
import ru.telvolin.paysdkcore.data.model.simple.refill.request.SimpleRefillInitRequest
import ru.telvolin.paysdkcore.domain.model.CardDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.device.DeviceInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.scenario.info.PaymentScenarioInfo
import ru.telvolin.paysdkcore.domain.model.scenario.info.PaymentScenarioInfoInput
import ru.telvolin.paysdkcore.domain.model.service.ewallet.bindings.EwalletBindingsInfo
import ru.telvolin.paysdkcore.domain.model.service.ewallet.proceed.RegisterProceedInfo
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentOtpConfirmDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentOtpConfirm
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.toPaySdkException

/**
 * The gateway behind [PaySdkCoreRepository]. Every failure reaches the caller as a PaySdkException.
 * The e-wallet bindings and the SBP bank list are kept until [cleanRepositoryCache]; the bindings
 * only for the lifetime the caller gives.
 */
internal class PaySdkCoreRepositoryImpl(private val api: PaySdkApiService) : PaySdkCoreRepository {

    /**
     * Fetch time in epoch milliseconds, paired with the bindings; null means nothing is cached.
     */
    private var bindingsCache: Pair<Long, EwalletBindingsInfo>? = null
    /**
     * SSO token the cached bindings were fetched for. A hit needs the caller's token to equal it,
     * and null equals null.
     */
    private var bindingsCacheToken: String? = null
    /**
     * Bank lists keyed by isSbpTokenCreate; true, false and null are three separate entries.
     */
    private val banksCache = mutableMapOf<Boolean?, List<SBPBankInfo>>()

    /**
     * Placed last in each chain, so failures from the request and from the mapping lambdas both
     * pass through toPaySdkException before they reach the caller.
     */
    private fun <T : Any> Single<T>.mapErrors(): Single<T> =
        onErrorResumeNext { error: Throwable -> Single.error(error.toPaySdkException()) }

    private fun <T : Any> Observable<T>.mapErrors(): Observable<T> =
        onErrorResumeNext { error: Throwable -> Observable.error(error.toPaySdkException()) }

    /**
     * A null BIN is passed on inside CardInfoRequest; only the session id gets a default.
     */
    override fun getCardInfo(sessionId: String?, bin: String?): Single<CardInfo> =
        api.getCardInfo(sessionId.orEmpty(), CardInfoRequest(bin)).map { it.convertToDomain() }.mapErrors()

    /**
     * Takes no session id. The SSO token and the converted card go into RegisterData, and a null
     * card model sends a null card.
     */
    override fun addNewCard(ssoTokenId: String?, cardDomainModel: CardDomainModel?) =
        api.addNewCard(RegisterData(ssoTokenId, cardDomainModel?.convertToRequest())).map { it.convertToDomain() }.mapErrors()

    /**
     * Both ids become empty strings when null, so the request still goes out.
     */
    override fun addNewCardEwalletConfirm(sessionId: String?, requestId: String?) =
        api.addNewCardEwalletConfirm(sessionId.orEmpty(), requestId.orEmpty()).map { it.convertToDomain() }.mapErrors()

    /**
     * Sends the 3DS2 params with the fixed User-Agent and Accept values. Each part of the answer
     * is converted only when present, so RegisterProceedInfo may hold two nulls.
     */
    override fun addNewCardEwalletProceed3DS2(sessionId: String?, params: String?): Single<RegisterProceedInfo> =
        api.addNewCardEwallet3DS2Proceed(
            sessionId.orEmpty(), THREE_DS2_USER_AGENT, THREE_DS2_ACCEPT, PaymentProceedThreeDS2Request(params)
        ).map { RegisterProceedInfo(it.binding?.convertToDomain(), it.confirm?.convertToDomain()) }.mapErrors()

    /**
     * Clears the bindings cache once the delete completes, so the next getEwalletBindings fetches
     * again. A failed delete leaves the cache as it was.
     */
    override fun deleteEwalletCard(ssoTokenId: String?, cardId: String?): Observable<Unit> =
        api.deleteEwalletBinding(DeleteEwalletBindingData(ssoTokenId, cardId))
            .doOnComplete { bindingsCache = null }
            .mapErrors()

    /**
     * Returns cached bindings only when four things hold: an entry exists, a lifetime is given,
     * the token matches, and the entry is younger than the lifetime. Example: an entry stored at
     * 10000 ms with a lifetime of 5000 is returned by a call at 14999 (age 4999), while a call at
     * 15000 fetches. A null lifetime always fetches but still refreshes the cache.
     */
    override fun getEwalletBindings(ssoTokenId: String?, cacheLiveTimeMillis: Int?): Observable<EwalletBindingsInfo> {
        // The local copy keeps the check and the returned value on the same entry even if the
        // field changes.
        val cached = bindingsCache
        if (cached != null && cacheLiveTimeMillis != null && bindingsCacheToken == ssoTokenId &&
            System.currentTimeMillis() - cached.first < cacheLiveTimeMillis
        ) {
            return Observable.just(cached.second)
        }
        // A null bindings list becomes an empty EwalletBindingsInfo rather than an error.
        return api.getEwalletBindings(EwalletBindingsData(ssoTokenId))
            .map { data -> EwalletBindingsInfo(data.bindings.orEmpty().map { it.convertPaymentToolsToDomain() }) }
            .doOnNext {
                bindingsCacheToken = ssoTokenId
                bindingsCache = System.currentTimeMillis() to it
            }
            .mapErrors()
    }

    /**
     * A null tool list becomes an empty mutable list, while a null methods block stays null.
     */
    override fun getPaymentMethods(
        sessionId: String?,
        serviceId: String?,
        paymentComplexType: String?,
        paymentToolId: String?,
    ): Single<SimplePaymentMethods> =
        api.simplePaymentsMethods(sessionId.orEmpty(), serviceId.orEmpty(), paymentComplexType.orEmpty(), paymentToolId.orEmpty())
            .map { response ->
                SimplePaymentMethods(
                    paymentTools = response.paymentTools?.map { it.convertPaymentToolsToDomain() }?.toMutableList()
                        ?: mutableListOf(),
                    paymentMethods = response.paymentMethods?.convertPaymentMethodToDomain(),
                )
            }.mapErrors()

    /**
     * paymentComplexType is sent as selectedPaymentToolType and paymentToolId as
     * selectedPaymentToolId. The SSO token goes in the body and the session id separately.
     */
    override fun getPaymentInfo(
        sessionId: String?,
        ssoTokenId: String?,
        paymentComplexType: String?,
        paymentToolId: String?,
    ) = api.getPaymentInfo(sessionId.orEmpty(), PaymentInfoRequest(ssoTokenId, paymentComplexType, paymentToolId))
        .map { it.convertToDomain() }.mapErrors()

    /**
     * Both ids default to empty strings, and the answer is converted as a whole.
     */
    override fun getTopUpLewisConfig(sessionId: String?, paymentToolId: String?) =
        api.getTopUpLewisConfig(sessionId.orEmpty(), paymentToolId.orEmpty()).map { it.convertToDomain() }.mapErrors()

    /**
     * fromCallable defers the conversion to subscription time. A null model therefore fails the
     * Single with IllegalArgumentException, which mapErrors converts, instead of throwing when the
     * method is called.
     */
    override fun paymentProcess(sessionId: String?, paymentProcessDomainModel: PaymentProcessDomainModel?) =
        Single.fromCallable { requireNotNull(paymentProcessDomainModel).convertToMapRequest() }
            .flatMap { api.paymentProcess(sessionId.orEmpty(), it) }
            .map { it.convertToDomain() }.mapErrors()

    /**
     * Uses the same deferral as paymentProcess: a null confirm input fails the stream, not the
     * call. requestId and sessionId default to empty strings.
     */
    override fun paymentConfirm(sessionId: String?, requestId: String?, paymentConfirmInput: PaymentConfirmInput?): Single<PaymentConfirm> =
        Single.fromCallable { requireNotNull(paymentConfirmInput).convertToMapRequest() }
            .flatMap { api.paymentConfirm(sessionId.orEmpty(), requestId.orEmpty(), it) }
            .map { it.convertToDomain() }.mapErrors()

    /**
     * Emits one status answer per subscription. Resubscribing, for example to poll, sends a new
     * request, because the adapter clones the call.
     */
    override fun statusPay(sessionId: String?): Observable<PaymentConfirm> =
        api.statusPay(sessionId.orEmpty()).map { it.convertToDomain() }.mapErrors()

    /**
     * A null or non-numeric count becomes 0; for example, "45" gives 45 and "soon" gives 0.
     */
    override fun resendSMS(sessionId: String?): Single<ResendSMS> =
        api.resendSMS(sessionId.orEmpty()).map { ResendSMS(it.leftUntilResendAttempt?.toIntOrNull() ?: 0) }.mapErrors()

    /**
     * Applies the same count rule as resendSMS, for the auto-payment OTP.
     */
    override fun resendAutoPaymentSMS(sessionId: String?): Single<ResendSMS> =
        api.resendAutoPaymentSMS(sessionId.orEmpty()).map { ResendSMS(it.leftUntilResendAttempt?.toIntOrNull() ?: 0) }.mapErrors()

    /**
     * Takes no session id; only the SSO token is sent.
     */
    override fun sendUserAuthInfo(ssoTokenId: String?) =
        api.sendUserAuthInfo(UserAuthInfoRequest(ssoTokenId)).map { it.convertToDomain() }.mapErrors()

    /**
     * Drops the bindings and every bank list. The stored token stays, but without an entry it can
     * no longer produce a hit.
     */
    override fun cleanRepositoryCache() {
        bindingsCache = null
        banksCache.clear()
    }

    /**
     * A null screen sends an empty key.
     */
    override fun getPromoOffer(sessionId: String?, serviceId: String?, sdkScreen: SDKScreens?) =
        api.getPromoOffer(sessionId.orEmpty(), serviceId.orEmpty(), sdkScreen?.key.orEmpty())
            .map { it.convertToDomain() }.mapErrors()

    /**
     * Serves a cached list for the same flag without a request; otherwise it fetches and stores
     * the list on success. Two calls made before the first one succeeds both fetch, and the later
     * store replaces the earlier one.
     */
    override fun getSBPKnownBanks(sessionId: String?, isSbpTokenCreate: Boolean?): Single<List<SBPBankInfo>> =
        banksCache[isSbpTokenCreate]?.let { Single.just(it) }
            ?: api.getSBPC2BBanks(sessionId.orEmpty(), isSbpTokenCreate)
                .map { it.convertToDomain() }
                .doOnSuccess { banksCache[isSbpTokenCreate] = it }
                .mapErrors()

    /**
     * Entries with null values are dropped before sending, unlike sendSimpleParams, which passes
     * them on.
     */
    override fun simpleInitServices(sessionId: String?, servicesParams: Map<String, String?>?) =
        api.simpleInitServices(sessionId.orEmpty(), servicesParams.nonNullValues())
            .map { it.convertToDomain() }.mapErrors()

    /**
     * id, amount and params go into ParamsRequest unchanged, nulls included.
     */
    override fun sendSimpleParams(sessionId: String?, id: String?, amount: String?, params: Map<String, String?>?): Single<Params> =
        api.sendSimpleParams(sessionId.orEmpty(), ParamsRequest(id, amount, params))
            .map { it.convertToDomain() }.mapErrors()

    /**
     * A null domain object sends an empty OTP, and a missing autoPaymentId comes back as an empty
     * string.
     */
    override fun confirmAutoPaymentWithOtp(sessionId: String?, autoPaymentOtpConfirmDomain: AutoPaymentOtpConfirmDomain?) =
        api.confirmAutoPaymentWithOtp(sessionId.orEmpty(), AutoPaymentOtpConfirmRequest(autoPaymentOtpConfirmDomain?.otp.orEmpty()))
            .map { AutoPaymentOtpConfirm(it.autoPaymentId.orEmpty()) }.mapErrors()

    /**
     * A null or false isSbpToken sends false. Amounts use toPlainString, so a value of 1E+3 goes
     * out as "1000". A null register leaves amount, threshold and type null.
     */
    override fun registerAutoPayment(sessionId: String?, register: AutoPaymentRegisterDomain?) =
        api.registerAutoPayment(
            sessionId.orEmpty(),
            AutoPaymentRegisterRequest(
                isSbpToken = register?.isSbpToken == true,
                amount = register?.amount?.toPlainString(),
                threshold = register?.threshold?.toPlainString(),
                type = register?.type,
            )
        ).map { it.convertToDomain() }.mapErrors()

    override fun getLoyaltyInfo(sessionId: String?) =
        api.getLoyaltyInfo(sessionId.orEmpty()).map { it.convertToDomain() }.mapErrors()

    /**
     * Takes no session id; its answer is where a session id comes from.
     */
    override fun simpleInitRefill(serviceToken: String?, ssoTokenId: String?) =
        api.simpleInitRefill(SimpleRefillInitRequest(serviceToken, ssoTokenId)).map { it.convertToDomain() }.mapErrors()

    override fun getEntryPoints(sessionId: String?, serviceId: String?) =
        api.getEntryPoints(sessionId.orEmpty(), serviceId.orEmpty()).map { it.convertToDomain() }.mapErrors()

    /**
     * A null invoiceCreate sends both fields as null.
     */
    override fun createInvoice(sessionId: String?, invoiceCreate: InvoiceCreate?) =
        api.createInvoice(sessionId.orEmpty(), InvoiceCreateRequest(invoiceCreate?.isSbpTokenCreate, invoiceCreate?.bankId))
            .map { it.convertToDomain() }.mapErrors()

    override fun statusInvoice(sessionId: String?) =
        api.statusInvoice(sessionId.orEmpty()).map { it.convertToDomain() }.mapErrors()

    /**
     * A missing isSuspiciousIp counts as false.
     */
    override fun checkUsageVPN(sessionId: String?): Single<DeviceInfo> =
        api.checkUsageVPN(sessionId.orEmpty()).map { DeviceInfo(it.isSuspiciousIp == true) }.mapErrors()

    /**
     * Payment-side twin of addNewCardEwalletProceed3DS2, using the same fixed header values.
     */
    override fun proceed3DS2(sessionId: String?, params: String?) =
        api.proceed(sessionId.orEmpty(), THREE_DS2_USER_AGENT, THREE_DS2_ACCEPT, PaymentProceedThreeDS2Request(params))
            .map { it.convertToDomain() }.mapErrors()

    /**
     * A missing balance block fails requireNotNull, and an amount that is not a number fails
     * toBigDecimal; both errors come out through mapErrors. Example: amount "1250.50" with
     * currency "RUB" gives 1250.50 RUB.
     */
    override fun getMtsDengiCardBalance(sessionId: String?, cardId: String?): Observable<PaymentToolBalance> =
        api.getMtsDengiCardBalance(sessionId.orEmpty(), cardId.orEmpty())
            .map { response ->
                val balance = requireNotNull(response.balance)
                PaymentToolBalance(amount = balance.amount.toBigDecimal(), currency = balance.currency)
            }.mapErrors()

    /**
     * Takes no session id. The input params are copied into a new mutable map and sent as they
     * are. The scenario type goes through PaymentScenarioType.getScenarioType, and tools and
     * methods are mapped as in getPaymentMethods.
     */
    override fun getPaymentScenarioInfo(paymentScenarioInfoInput: PaymentScenarioInfoInput): Single<PaymentScenarioInfo> =
        api.getPaymentScenarioInfo(paymentScenarioInfoInput.params.toMutableMap())
            .map { response ->
                PaymentScenarioInfo(
                    scenarioType = PaymentScenarioType.getScenarioType(response.scenarioType),
                    simplePaymentMethods = SimplePaymentMethods(
                        paymentTools = response.paymentTools?.map { it.convertPaymentToolsToDomain() }?.toMutableList()
                            ?: mutableListOf(),
                        paymentMethods = response.paymentMethods?.convertPaymentMethodToDomain(),
                    ),
                )
            }.mapErrors()

    /**
     * A null map gives an empty one. The filter leaves only non-null values, so !! only narrows
     * the type; for example, {a=1, b=null} becomes {a=1}.
     */
    private fun Map<String, String?>?.nonNullValues(): MutableMap<String, String> =
        orEmpty().filterValues { it != null }.mapValues { it.value!! }.toMutableMap()

    private companion object {
        // Header values the 3DS2 page would send; the gateway echoes them to the card's bank.
        const val THREE_DS2_USER_AGENT = "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko)"
        const val THREE_DS2_ACCEPT = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
    }
}
