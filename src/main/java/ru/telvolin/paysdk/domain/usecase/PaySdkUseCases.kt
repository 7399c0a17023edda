/*
 * Use cases that read and change the session state held by ShareDataRepository and call the
 * gateway through PaySdkCoreRepository. Several of them wrap their call in Single.defer, so the
 * session id and shared data are read when the Single is subscribed, not when it is built. Some
 * steps depend on earlier ones. initAutoPayments fills availableAutoPayments, which registration
 * and amount updates then read. A payment tool must be chosen before startPaymentProcess or
 * startCardRegisterProcess. The closing result is derived from the success result and the error
 * that the run left in the repository.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import java.math.BigDecimal
import ru.telvolin.paysdk.contracts.MTSPayActionMessage
import ru.telvolin.paysdk.contracts.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.MTSPayResultType
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentPromo
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.model.internal.AvailableAutoPayments
import ru.telvolin.paysdk.presentation.model.internal.CardRegisterSessionInfo
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterInfo
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdk.presentation.model.internal.TopUpLewisInfo
import ru.telvolin.paysdkcore.domain.model.entry.EntryPoints
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentType
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewis
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/** The result the SDK hands back when it closes, from what the run ended with. */
internal interface ResultMessageUseCase {
    /**
     * Interface default: a call through the interface without a message passes null, and the
     * message is carried unchanged into the result.
     */
    fun getResultMessage(actionMessage: MTSPayActionMessage? = null): MTSPayResultMessage
}

/**
 * A payment that went through (its status executed or still in progress) is a success; a stored
 * error without one is an error; anything else is the user's cancel.
 */
internal class ResultMessageUseCaseImpl(private val repository: ShareDataRepository) : ResultMessageUseCase {
    override fun getResultMessage(actionMessage: MTSPayActionMessage?): MTSPayResultMessage {
        // The order of the branches decides ties: if both a success result and an error are
        // stored, the result is PAY_SUCCESS.
        val type = when {
            repository.getSharedData().paymentSuccessResult != null -> MTSPayResultType.PAY_SUCCESS
            repository.getError() != null -> MTSPayResultType.PAY_ERROR
            else -> MTSPayResultType.PAY_USER_CANCEL
        }
        return MTSPayResultMessage(type, actionMessage)
    }
}

/** Whether the result screen is shown after a success; a mini widget closes at once. */
internal interface SuccessResultScreenVisible {
    fun isNeedShowSuccessScreen(): Boolean
}

internal class SuccessResultScreenVisibleImpl(private val shareDataRepository: ShareDataRepository) : SuccessResultScreenVisible {
    /**
     * Any scenario type other than MINI_WIDGET shows the screen.
     */
    override fun isNeedShowSuccessScreen(): Boolean =
        shareDataRepository.getSharedData().scenarioType != PaymentScenarioType.MINI_WIDGET
}

/** Starts the payment with the chosen tool, the receipt choice and the cashback use. */
internal interface PaymentProcessUseCase {
    fun startPaymentProcess(): Single<PaymentProcessInfo>
}

internal class PaymentProcessUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val sharedRepository: ShareDataRepository,
    private val paymentProcessBuilderUseCase: PaymentProcessBuilderUseCase,
) : PaymentProcessUseCase {
    /**
     * Inside defer, a failing requireNotNull does not throw to the caller. It arrives as the
     * Single's error, IllegalArgumentException "no payment tool chosen", so a tool must be set
     * before subscribing.
     */
    override fun startPaymentProcess(): Single<PaymentProcessInfo> = Single.defer {
        val data = sharedRepository.getSharedData()
        val tool = requireNotNull(sharedRepository.getPaymentTools()?.currentPaymentTool) { "no payment tool chosen" }
        // Fiscal data, cashback amount and direction are taken from shared data as they stand at
        // subscription time.
        val model = paymentProcessBuilderUseCase.buildParams(
            method = tool,
            fiscalData = data.fiscalData,
            cashbackAmount = data.cashBackUseAmount,
            direction = data.cashbackDirection,
        )
        paySdkApi.paymentProcess(sharedRepository.getSessionId(), model)
    }
}

/** Registers the auto-payment the user switched on, after the payment. */
internal interface AutoPaymentRegisterUseCase {
    fun isShouldRegisterAutoPayment(): Boolean
    fun registerAutoPayment(isSbpToken: Boolean): Single<AutoPaymentRegister>
    fun setAutoPaymentRegisterResult(status: AutoPaymentStatusType)
}

internal class AutoPaymentRegisterUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDateRepository: ShareDataRepository,
) : AutoPaymentRegisterUseCase {

    /**
     * A getter rather than a stored field, so an object replaced later by initAutoPayments is
     * still seen.
     */
    private val availableAutoPayments: AvailableAutoPayments?
        get() = shareDateRepository.getSharedData().availableAutoPayments

    /**
     * False when there are no auto-payments or the flag is unset; only an explicit true registers.
     */
    override fun isShouldRegisterAutoPayment(): Boolean = availableAutoPayments?.isAutoPaymentOn == true

    override fun registerAutoPayment(isSbpToken: Boolean): Single<AutoPaymentRegister> = Single.defer {
        val auto = availableAutoPayments
        // Looked up by the current type. With no auto-payments, or no entry for that type, amount,
        // threshold and type are all sent as null. Only Balance params carry a threshold; Schedule
        // sends null.
        val params = auto?.autoPaymentParams?.get(auto.currentAutoPaymentType)
        paySdkApi.registerAutoPayment(
            shareDateRepository.getSessionId(),
            AutoPaymentRegisterDomain(
                isSbpToken = isSbpToken,
                amount = params?.amount,
                threshold = (params as? AutoPaymentParams.Balance)?.balanceThreshold,
                type = params?.type,
            ),
        )
    }

    /**
     * The status is written only when auto-payments exist, but resultFromAutoPayment is always
     * set. It is true for every status except REGISTER_ERROR.
     */
    override fun setAutoPaymentRegisterResult(status: AutoPaymentStatusType) {
        availableAutoPayments?.autoPaymentStatus = status
        shareDateRepository.getSharedData().resultFromAutoPayment = status != AutoPaymentStatusType.REGISTER_ERROR
    }
}

/** The auto-payments the refilled service offers, from the answer to its parameters. */
internal interface AutoPaymentUseCase {
    fun initAutoPayments()
    fun updateAutoPaymentAmount(amount: BigDecimal)
}

internal class AutoPaymentUseCaseImpl(private val sharedData: ShareDataRepository) : AutoPaymentUseCase {

    /**
     * Rebuilds the list from the answer to the service parameters. Without an autoPayment block
     * the list becomes null. Otherwise the previous on/off choice is carried into the new object.
     */
    override fun initAutoPayments() {
        val data = sharedData.getSharedData()
        val autoPayment = data.params?.autoPayment
        // associate keeps the last entry for a repeated type. Its keys keep the order of types,
        // which firstOrNull relies on.
        data.availableAutoPayments = autoPayment?.let { auto ->
            val params = auto.types.associate { (it.type as String?) to it.toParams() }
            // Example: types A then B with no recommendation makes A current; a recommendation of
            // B makes B current.
            AvailableAutoPayments(
                autoPaymentParams = params,
                currentAutoPaymentType = auto.recommendation?.type ?: params.keys.firstOrNull(),
                isAutoPaymentOn = data.availableAutoPayments?.isAutoPaymentOn,
            )
        }
    }

    /**
     * Only TYPE_SCHEDULE becomes Schedule; any other value, null included, becomes Balance with
     * threshold and max limit. Promos per payment tool are wrapped one by one under the same keys.
     */
    private fun ParamsAutoPaymentType.toParams(): AutoPaymentParams {
        val promos = paymentToolPromo?.mapValues { AutoPaymentPromo(it.value) }
        return if (type == AutoPaymentParams.TYPE_SCHEDULE) {
            AutoPaymentParams.Schedule(amount, nextPaymentDate, isEnableCommission, defaultPromo?.let(::AutoPaymentPromo), promos)
        } else {
            AutoPaymentParams.Balance(
                amount, balanceThreshold, amountMaxLimit, isEnableCommission, defaultPromo?.let(::AutoPaymentPromo), promos,
            )
        }
    }

    /**
     * Amounts the user edited are kept. Example: new amount 500 with Schedule untouched and
     * Balance edited to 300 gives Schedule 500 and Balance 300. Does nothing when there are no
     * auto-payments.
     */
    override fun updateAutoPaymentAmount(amount: BigDecimal) {
        sharedData.getSharedData().availableAutoPayments?.autoPaymentParams?.values?.forEach {
            if (!it.isAmountChanged) it.amount = amount
        }
    }
}

/** Refill cashback and a promised payment for the refilled service. */
internal interface EntryPointsUseCase {
    fun getEntryPoints(): Single<EntryPoints>
}

internal class EntryPointsUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : EntryPointsUseCase {
    /**
     * The service id may be null when no service parameters were stored; it is passed on as is.
     */
    override fun getEntryPoints(): Single<EntryPoints> = Single.defer {
        paySdkApi.getEntryPoints(shareDataRepository.getSessionId(), shareDataRepository.getSharedData().servicesParams?.id)
    }
}

/** Where the receipt goes. */
internal interface FiscalDeliveryUseCase {
    fun getFiscalData(): FiscalData
    fun saveCheckData(fiscalData: FiscalData)
}

internal class FiscalDeliveryUseCaseImpl(private val shareDataRepository: ShareDataRepository) : FiscalDeliveryUseCase {
    /**
     * The default FiscalData is returned without being stored, so changes to it are lost unless
     * passed to saveCheckData.
     */
    override fun getFiscalData(): FiscalData = shareDataRepository.getSharedData().fiscalData ?: FiscalData()

    /**
     * isAvailable is recomputed on every save. Example: delivery available with type NONE stores
     * isAvailable false.
     */
    override fun saveCheckData(fiscalData: FiscalData) {
        shareDataRepository.getSharedData().fiscalData = fiscalData.copy(
            isAvailable = fiscalData.isFiscalDeliveryAvailable && fiscalData.fiscalType != FiscalType.NONE,
        )
    }
}

/** The phone of the main account of the payer, for the virtual card top-up. */
internal interface ServiceAccountUseCase {
    fun getMasterAccountPhone(): String?
}

internal class ServiceAccountUseCaseImpl(private val shareDataRepository: ShareDataRepository) : ServiceAccountUseCase {
    /**
     * The signed-in payer's profile phone wins over the phone from the top-up init options; null
     * when neither exists.
     */
    override fun getMasterAccountPhone(): String? =
        shareDataRepository.getPayerData()?.profile?.phone ?: shareDataRepository.getInitOptions().lewisOptions?.phone
}

/** The query parameters of a refilled service: its phone or bill number. */
internal interface ServiceParamsBuilderUseCase {
    fun buildParams(service: MTSPayRefillServiceOptions?): Map<String, String?>
}

internal class ServiceParamsBuilderUseCaseImpl : ServiceParamsBuilderUseCase {
    /**
     * The bill wins when both are set, and the map never holds more than one key. Example: bill
     * and phone both present gives only "bill"; no service gives an empty map.
     */
    override fun buildParams(service: MTSPayRefillServiceOptions?): Map<String, String?> = when {
        service?.bill != null -> mapOf("bill" to service.bill)
        service?.phone != null -> mapOf("phone" to service.phone)
        else -> emptyMap()
    }
}

/** Opens a payment session the host created. */
internal interface SessionInfoUseCase {
    fun getSessionInfo(sessionId: String?, ssoTokenId: String?): Single<PaymentInfo>
}

internal class SessionInfoUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : SessionInfoUseCase {
    /**
     * Not deferred: the selected tool is read when this method is called, and its type and id go
     * as null when none was selected.
     */
    override fun getSessionInfo(sessionId: String?, ssoTokenId: String?): Single<PaymentInfo> {
        val selected = shareDataRepository.getInitOptions().selectedPaymentTool
        return paySdkApi.getPaymentInfo(sessionId, ssoTokenId, selected?.selectedPaymentToolType?.type, selected?.selectedPaymentToolId)
    }
}

/** Whether the run is a virtual card top-up started from the SDK itself rather than by the host. */
internal interface SessionScenarioUseCase {
    fun isOutsideTopUpLewis(): Boolean
}

internal class SessionScenarioUseCaseImpl(private val shareDataRepository: ShareDataRepository) : SessionScenarioUseCase {
    /**
     * True whenever the init options carry lewisOptions, whatever else they hold.
     */
    override fun isOutsideTopUpLewis(): Boolean = shareDataRepository.getInitOptions().lewisOptions != null
}

/** Metrics several screens share. */
internal interface SharedMetricsUseCase {
    fun pushServicePresettedInit()
}

internal class SharedMetricsUseCaseImpl(
    private val metricPushEvent: MetricPushEvent,
    private val shareDataRepository: ShareDataRepository,
) : SharedMetricsUseCase {
    override fun pushServicePresettedInit() {
        // Without the presetted-service flag nothing is pushed.
        if (shareDataRepository.getSharedData().isPresettedServise) metricPushEvent.pushServicePresettedInit()
    }
}

/** Opens a refill session with the host's service token. */
internal interface SimpleInitRefillUseCase {
    fun getSimpleInitRefill(serviceToken: String?, ssoTokenId: String?): Single<SimpleRefillInit>
}

internal class SimpleInitRefillUseCaseImpl(private val paySdkApi: PaySdkCoreRepository) : SimpleInitRefillUseCase {
    /**
     * Passes straight through to the gateway and touches no shared state.
     */
    override fun getSimpleInitRefill(serviceToken: String?, ssoTokenId: String?) = paySdkApi.simpleInitRefill(serviceToken, ssoTokenId)
}

/** How the chosen virtual card is topped up. */
internal interface TopUpLewisConfigUseCase {
    fun getTopUpLewisConfig(paymentToolId: String): Single<TopUpLewis>
}

internal class TopUpLewisConfigUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : TopUpLewisConfigUseCase {
    /**
     * Deferred, so the session id is the one current at subscription.
     */
    override fun getTopUpLewisConfig(paymentToolId: String): Single<TopUpLewis> = Single.defer {
        paySdkApi.getTopUpLewisConfig(shareDataRepository.getSessionId(), paymentToolId)
    }
}

/** Opens the top-up session of the virtual card; its payment then goes by SBP. */
internal interface TopUpLewisUseCase {
    fun startTopUpLewisSession(topUpLewisInfo: TopUpLewisInfo): Single<TopUpLewisInfo>
}

internal class TopUpLewisUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : TopUpLewisUseCase {
    /**
     * Two gateway calls in order. The first opens a refill session with the service token and no
     * SSO token. The second sends card id, amount and phone to that new session. If the first
     * fails, the second is never made. The amount is sent in plain notation: 1E+3 goes as "1000",
     * and a null amount as null. The mapper gets a copy of the input carrying the new session id.
     */
    override fun startTopUpLewisSession(topUpLewisInfo: TopUpLewisInfo): Single<TopUpLewisInfo> =
        paySdkApi.simpleInitRefill(topUpLewisInfo.serviceToken, null)
            .flatMap { init ->
                paySdkApi.sendSimpleParams(
                    init.sessionId,
                    topUpLewisInfo.cardId,
                    topUpLewisInfo.amount?.toPlainString(),
                    mapOf("phone" to topUpLewisInfo.phone),
                ).flatMap(TopUpLewisSingleMapper(topUpLewisInfo.copy(sessionId = init.sessionId)))
            }
}

/** The gateway's answer is already in the SDK's own terms: nothing to convert. */
internal fun Params.toSDKModel(): Params = this

/**
 * Returns the same instance; nothing is copied.
 */
internal fun PaymentSimpleServices.toSDKModel(): PaymentSimpleServices = this

/** Saves the card the user typed to the wallet of the signed-in user. */
internal interface CardRegisterProcessUseCase {
    fun startCardRegisterProcess(): Single<RegisterInfo>
}

internal class CardRegisterProcessUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : CardRegisterProcessUseCase {
    /**
     * The card is read at subscription and may be null. On success, a returned session id replaces
     * cardRegisterSessionInfo; a null id leaves the earlier value in place.
     */
    override fun startCardRegisterProcess(): Single<RegisterInfo> = Single.defer {
        val card = shareDataRepository.getPaymentTools()?.currentPaymentTool?.card
        paySdkApi.addNewCard(shareDataRepository.getInitOptions().ssoTokenId, card)
            .doOnSuccess { info -> info.sessionId?.let { shareDataRepository.getSharedData().cardRegisterSessionInfo = CardRegisterSessionInfo(it) } }
    }
}
