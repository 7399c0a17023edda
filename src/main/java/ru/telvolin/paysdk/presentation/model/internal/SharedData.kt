/*
 * Holds the mutable state shared across a payment flow in one serializable object: scenario and
 * refill setup, card-registration data, amounts, confirmation and result info, autopayment,
 * cashback, SBP and UI flags. Every property is a var with a default, so an empty instance can be
 * built and then filled in step by step.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdk.contracts.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.screens.PaymentToolsFlowData
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

/**
 * As a data class of vars, equals and hashCode cover every constructor property and change when
 * any is reassigned, so a mutated instance must not sit in a hash-based collection. copy() copies
 * references only, leaving nested objects such as userUIState shared. The UserUIState() default is
 * evaluated per construction, giving each instance its own. Java serialization succeeds only if
 * every non-null property value is itself serializable. isAmountHintShowed defaults to false but
 * is nullable, so readers must handle null too.
 */
data class SharedData(
    var scenarioType: PaymentScenarioType? = null,
    var simpleRefillInit: SimpleRefillInit? = null,
    var cardRegisterSessionInfo: CardRegisterSessionInfo? = null,
    var cardRegisterToken: String? = null,
    var serviceDescriptionInfo: RefillServiceDescriptionInfo? = null,
    var servicesParams: SimpleServiceParams? = null,
    var initPaymentServices: PaymentSimpleServices? = null,
    var refillServiceOptions: MTSPayRefillServiceOptions? = null,
    var params: Params? = null,
    var payDetails: String? = null,
    var payAmount: BigDecimal? = null,
    var isPresettedServise: Boolean = false,
    var paymentProcessConfirmInfo: PaymentProcessConfirmInfo? = null,
    var amount: BigDecimal? = null,
    var paymentInfo: PaymentInfo? = null,
    var availableAutoPayments: AvailableAutoPayments? = null,
    var isCheckOnResultAvailable: Boolean = false,
    var paymentSuccessResult: PaymentSuccessResult? = null,
    var resultFromAutoPayment: Boolean = false,
    var fiscalData: FiscalData? = null,
    var userUIState: UserUIState = UserUIState(),
    var sbpStateFlow: SbpStateFlow = SbpStateFlow.CANCELED,
    var backToInputFragment: Boolean = false,
    var confirmInputType: PaymentConfirmInputType? = null,
    var subscriptionDescription: String? = null,
    var cashbackDirection: CashbackDirection = CashbackDirection.NONE,
    var cashBackUseAmount: Int? = null,
    var isCashbackOn: Boolean = false,
    var isAmountHintShowed: Boolean? = false,
    var topUpLewisInfo: TopUpLewisInfo? = null,
    var payWithTopUpLewis: Boolean = false,
    var paymentToolsFlowData: PaymentToolsFlowData? = null,
    var selectedBankName: String? = null,
) : Serializable
