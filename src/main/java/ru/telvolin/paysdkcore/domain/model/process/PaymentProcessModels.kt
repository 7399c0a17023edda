/*
 * Models the process step of a payment: fiscalization contacts, a loyalty amount with its
 * direction, and either a result or a confirmation described by its entity and tool.
 * PaymentProcessTool holds one nullable detail per confirmation kind, and its enum lookups ignore
 * case and fall back to UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model.process

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

class PaymentAdditionalProcess(val fiscalization: PaymentFiscalizationProcess?) : Serializable

class PaymentFiscalizationProcess(val phone: String? = null, val email: String? = null) : Serializable

class PaymentLoyaltyProcess(val amount: Int?, val direction: CashbackDirection) : Serializable

class PaymentProcessInfo(
    val confirm: PaymentProcessConfirm?,
    val result: PaymentSuccessResult?,
) : Serializable

class PaymentProcessConfirm(
    val entity: PaymentProcessConfirmType,
    val tool: PaymentProcessTool,
) : Serializable

enum class PaymentProcessConfirmType(val value: String) {
    PAYMENT("payment"),
    AUTO_PAYMENT("autoPayment"),
    UNKNOWN("");

    companion object {
        /**
         * "autopayment" gives AUTO_PAYMENT; null or any unlisted string gives UNKNOWN.
         */
        @JvmStatic
        fun getConfirmType(type: String?): PaymentProcessConfirmType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}

/**
 * confirmInfo returns the first non-null detail in the order card3ds, card3ds2, otp, extAuth, and
 * it does not consult type; with both card3ds and otp set it returns card3ds.
 */
class PaymentProcessTool(
    val type: PaymentProcessToolType,
    val card3ds: PaymentProcessCard3DS?,
    val card3ds2: PaymentProcessCard3DS2?,
    val otp: ConfirmOTP?,
    val extAuth: PaymentProcessExtAuth?,
) : Serializable {
    /** The details of the confirmation this tool asks for. */
    val confirmInfo: PaymentProcessConfirmInfo?
        get() = card3ds ?: card3ds2 ?: otp ?: extAuth
}

/** The details of one kind of payment confirmation: 3DS, 3DS2, a code by SMS or an outside page. */
abstract class PaymentProcessConfirmInfo : Serializable

enum class PaymentProcessToolType(val value: String) {
    CARD3DS("card3ds"),
    CARD3DS2("card3ds2"),
    OTP("otp"),
    EXT_AUTH("extAuth"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getToolType(type: String?): PaymentProcessToolType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}

/**
 * As data classes, these confirmation details compare and copy by value.
 */
data class PaymentProcessCard3DS(val acsUrl: String?, val paReq: String?, val termUrl: String?) : PaymentProcessConfirmInfo()

data class PaymentProcessCard3DS2(
    val threeDSServerTransId: String?,
    val threeDSMethodData: String?,
    val threeDSMethodURL: String?,
) : PaymentProcessConfirmInfo()

/** A code sent by SMS: to which phone, how many seconds until it may be sent again, and when that count began. */
data class ConfirmOTP(
    val phone: String?,
    val codeLifetimeInSeconds: Int,
    val otpTimeAcceptedResponse: Long = System.currentTimeMillis(),
) : PaymentProcessConfirmInfo() {
    /**
     * Returns codeLifetimeInSeconds as is, so a code with 60 gives 60 whenever it is read.
     * otpTimeAcceptedResponse defaults to the wall-clock millis at construction and takes part in
     * equality, so two otherwise equal instances built at different moments are not equal; copy
     * keeps the original time.
     */
    val leftUntilResendAttempt: Int get() = codeLifetimeInSeconds
}

data class PaymentProcessExtAuth(val authUrl: String?) : PaymentProcessConfirmInfo()
