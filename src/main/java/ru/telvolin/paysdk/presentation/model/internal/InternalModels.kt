package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/** Options of a run the SDK starts for itself (the mini widget's payment tool choice). */
data class InternalInitOptions(
    val sessionId: String? = null,
    val choosePaymentToolsOptions: ChoosePaymentToolsOptions? = null,
) : Serializable

data class ChoosePaymentToolsOptions(val paymentMethods: SimplePaymentMethods) : Serializable

/** The stages an auto-payment registration ends in. */
enum class AutoPaymentStatusType { OTP_CONFIRM, REGISTER_SUCCESS, REGISTER_ERROR }

/** An auto-payment the user can switch on: on a low balance, or on a schedule. */
sealed class AutoPaymentParams(
    val type: String,
    var amount: BigDecimal?,
    val isEnableCommission: Boolean?,
    val defaultPromo: AutoPaymentPromo?,
    val paymentToolPromo: Map<String?, AutoPaymentPromo>?,
) : Serializable {
    var currentPromo: AutoPaymentPromo? = null
    var isAmountChanged: Boolean = false

    /** Whether the service offers this auto-payment now (an offer without an amount is not). */
    val isAvailable: Boolean get() = amount != null

    class Balance(
        amount: BigDecimal?,
        val balanceThreshold: BigDecimal?,
        val amountMaxLimit: BigDecimal?,
        isEnableCommission: Boolean? = null,
        defaultPromo: AutoPaymentPromo? = null,
        paymentToolPromo: Map<String?, AutoPaymentPromo>? = null,
    ) : AutoPaymentParams(TYPE_BALANCE, amount, isEnableCommission, defaultPromo, paymentToolPromo)

    class Schedule(
        amount: BigDecimal?,
        val nextPaymentDate: String?,
        isEnableCommission: Boolean? = null,
        defaultPromo: AutoPaymentPromo? = null,
        paymentToolPromo: Map<String?, AutoPaymentPromo>? = null,
    ) : AutoPaymentParams(TYPE_SCHEDULE, amount, isEnableCommission, defaultPromo, paymentToolPromo)

    companion object {
        const val TYPE_BALANCE = "balance"
        const val TYPE_SCHEDULE = "schedule"
    }
}

/** A promo line shown with an auto-payment. */
data class AutoPaymentPromo(val text: String?) : Serializable

/** The auto-payments of the refilled service, the one chosen, and whether the user switched it on. */
class AvailableAutoPayments(
    val autoPaymentParams: Map<String?, AutoPaymentParams>,
    var currentAutoPaymentType: String?,
    var isAutoPaymentOn: Boolean? = null,
    var autoPaymentStatus: AutoPaymentStatusType? = null,
) : Serializable

data class CardRegisterSessionInfo(val sessionId: String?) : Serializable

enum class FiscalType { NONE, PHONE, EMAIL }

/** Where the receipt goes, if the tool lets the user choose. */
data class FiscalData(
    val isAvailable: Boolean = false,
    val isFiscalDeliveryAvailable: Boolean = false,
    val fiscalType: FiscalType = FiscalType.NONE,
    val phone: String? = null,
    val email: String? = null,
) : Serializable

/** Where an SBP payment went: the bank's app, the browser, no app, or nowhere. */
enum class SbpStateFlow { OPEN_APP, OPEN_BROWSER, APP_NOT_INSTALLED, CANCELED }

/** A card read by the camera or over NFC. */
data class ScanCardData(
    val number: String?,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val ownerName: String? = null,
) : Serializable

/** A top-up of the virtual card that runs before the payment. */
data class TopUpLewisInfo(
    val phone: String? = null,
    val paymentToolId: String? = null,
    val balanceTimeout: Long? = null,
    val cardId: String? = null,
    val serviceToken: String? = null,
    val amount: BigDecimal? = null,
    val sessionId: String? = null,
    val paymentMethodTool: PaymentMethodTool? = null,
) : Serializable

/** What the user has already done on the payment screen, kept over a rotation. */
data class UserUIState(
    var isAgreementVisited: Boolean = false,
    var isAutoPaymentVisited: Boolean = false,
    var isCommissionVisited: Boolean = false,
) : Serializable
