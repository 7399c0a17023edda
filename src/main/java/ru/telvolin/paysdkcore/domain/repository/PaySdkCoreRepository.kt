/*
 * Declares the data contract of the payment SDK, covering card lookup and binding, payment info,
 * processing, confirmation and 3DS2 steps, promo offers, SBP banks, autopayments, invoices and
 * device checks. One-shot calls return an RxJava Single, which emits one value or an error. The
 * status, bindings, card deletion and balance calls return an Observable, which may emit more than
 * once. Most calls are keyed by a session id, while several card and user calls take ssoTokenId
 * instead. Almost every argument is nullable, and only getPaymentScenarioInfo requires its input.
 */
package ru.telvolin.paysdkcore.domain.repository

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import ru.telvolin.paysdkcore.domain.model.CardDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.auth.UserAuthInfo
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.device.DeviceInfo
import ru.telvolin.paysdkcore.domain.model.entry.EntryPoints
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreateInfo
import ru.telvolin.paysdkcore.domain.model.invoice.status.InvoiceStatus
import ru.telvolin.paysdkcore.domain.model.loyalty.LoyaltyInfo
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.promo.PromoOffer
import ru.telvolin.paysdkcore.domain.model.scenario.info.PaymentScenarioInfo
import ru.telvolin.paysdkcore.domain.model.scenario.info.PaymentScenarioInfoInput
import ru.telvolin.paysdkcore.domain.model.service.ewallet.bindings.EwalletBindingsInfo
import ru.telvolin.paysdkcore.domain.model.service.ewallet.proceed.RegisterProceedInfo
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterBinding
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterInfo
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentOtpConfirmDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentOtpConfirm
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewis
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

interface PaySdkCoreRepository {

    fun getCardInfo(sessionId: String?, bin: String?): Single<CardInfo>

    /**
     * Binds a card under the SSO token, unlike the two addNewCardEwallet calls below, which take a
     * session id.
     */
    fun addNewCard(ssoTokenId: String?, cardDomainModel: CardDomainModel?): Single<RegisterInfo>
    /**
     * requestId defaults to null, so callers may leave it out.
     */
    fun addNewCardEwalletConfirm(
        sessionId: String?,
        requestId: String? = null,
    ): Single<RegisterBinding>

    /**
     * params arrives as a single string rather than a map.
     */
    fun addNewCardEwalletProceed3DS2(
        sessionId: String?,
        params: String?,
    ): Single<RegisterProceedInfo>

    /**
     * Returns an Observable of Unit, so success shows as an emission or completion, never as a
     * value.
     */
    fun deleteEwalletCard(
        ssoTokenId: String?,
        cardId: String?,
    ): Observable<Unit>

    /**
     * The Int type caps cacheLiveTimeMillis at 2,147,483,647, about 24.8 days if read as
     * milliseconds, and the Observable may emit more than one bindings list.
     */
    fun getEwalletBindings(
        ssoTokenId: String?,
        cacheLiveTimeMillis: Int?,
    ): Observable<EwalletBindingsInfo>

    /**
     * Returns the same SimplePaymentMethods type that PaymentInfo.simplePaymentMethods holds, so
     * methods can be fetched alone or inside getPaymentInfo.
     */
    fun getPaymentMethods(
        sessionId: String?,
        serviceId: String?,
        paymentComplexType: String?,
        paymentToolId: String?,
    ): Single<SimplePaymentMethods>

    /**
     * ssoTokenId has a default but comes second, so a caller that leaves it out must pass the
     * later arguments by name.
     */
    fun getPaymentInfo(
        sessionId: String?,
        ssoTokenId: String? = null,
        paymentComplexType: String?,
        paymentToolId: String?,
    ): Single<PaymentInfo>

    fun getTopUpLewisConfig(
        sessionId: String?,
        paymentToolId: String?
    ): Single<TopUpLewis>

    /**
     * The signature accepts a null model; otherwise the model carries the tool plus optional
     * additional and loyalty steps.
     */
    fun paymentProcess(
        sessionId: String?,
        paymentProcessDomainModel: PaymentProcessDomainModel?,
    ): Single<PaymentProcessInfo>

    /**
     * Has the same defaulted middle argument as getPaymentInfo, so leaving out requestId forces
     * paymentConfirmInput to be passed by name.
     */
    fun paymentConfirm(
        sessionId: String?,
        requestId: String? = null,
        paymentConfirmInput: PaymentConfirmInput?,
    ): Single<PaymentConfirm>

    /**
     * Returns an Observable of the PaymentConfirm type that paymentConfirm also returns, so one
     * session can yield several statuses.
     */
    fun statusPay(
        sessionId: String?,
    ): Observable<PaymentConfirm>

    fun resendSMS(sessionId: String?): Single<ResendSMS>

    /**
     * The auto-payment variant of resendSMS, sharing its ResendSMS result type.
     */
    fun resendAutoPaymentSMS(
        sessionId: String?,
    ): Single<ResendSMS>

    fun sendUserAuthInfo(ssoTokenId: String?): Single<UserAuthInfo>

    /**
     * Unlike every other member, it returns no Single or Observable, so callers get no completion
     * or error signal.
     */
    fun cleanRepositoryCache()

    fun getPromoOffer(
        sessionId: String?,
        serviceId: String?,
        sdkScreen: SDKScreens?,
    ): Single<PromoOffer>

    /**
     * isSbpTokenCreate is a nullable Boolean, so true, false and null all reach the
     * implementation.
     */
    fun getSBPKnownBanks(
        sessionId: String?,
        isSbpTokenCreate: Boolean?,
    ): Single<List<SBPBankInfo>>

    /**
     * Both the map and each of its values may be null.
     */
    fun simpleInitServices(
        sessionId: String?,
        servicesParams: Map<String, String?>?,
    ): Single<PaymentSimpleServices>

    /**
     * amount is a String here, not a BigDecimal as in PaymentInfo, so the caller must format it.
     */
    fun sendSimpleParams(
        sessionId: String?,
        id: String?,
        amount: String?,
        params: Map<String, String?>?,
    ): Single<Params>

    fun confirmAutoPaymentWithOtp(
        sessionId: String?,
        autoPaymentOtpConfirmDomain: AutoPaymentOtpConfirmDomain?,
    ): Single<AutoPaymentOtpConfirm>

    fun registerAutoPayment(
        sessionId: String?,
        register: AutoPaymentRegisterDomain?,
    ): Single<AutoPaymentRegister>

    fun getLoyaltyInfo(
        sessionId: String?,
    ): Single<LoyaltyInfo>

    /**
     * This is the only call keyed by serviceToken and ssoTokenId rather than a session id.
     */
    fun simpleInitRefill(
        serviceToken: String?,
        ssoTokenId: String?
    ): Single<SimpleRefillInit>

    fun getEntryPoints(
        sessionId: String?,
        serviceId: String?
    ): Single<EntryPoints>

    fun createInvoice(
        sessionId: String?,
        invoiceCreate: InvoiceCreate?
    ): Single<InvoiceCreateInfo>

    /**
     * Like statusPay, this returns an Observable, so invoice status may be emitted repeatedly.
     */
    fun statusInvoice(
        sessionId: String?
    ): Observable<InvoiceStatus>

    fun checkUsageVPN(
        sessionId: String?
    ): Single<DeviceInfo>

    fun proceed3DS2(
        sessionId: String?,
        params: String?
    ): Single<PaymentProceedThreeDS2Result>

    /**
     * Returns an Observable, so more than one PaymentToolBalance may arrive for a single card.
     */
    fun getMtsDengiCardBalance(
        sessionId: String?,
        cardId: String?
    ): Observable<PaymentToolBalance>

    /**
     * This is the only method whose argument is non-null and the only one that takes neither a
     * session id nor a token.
     */
    fun getPaymentScenarioInfo(paymentScenarioInfoInput: PaymentScenarioInfoInput): Single<PaymentScenarioInfo>
}
