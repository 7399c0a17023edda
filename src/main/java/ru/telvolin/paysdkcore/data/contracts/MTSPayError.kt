package ru.telvolin.paysdkcore.data.contracts

import java.io.Serializable

/** Kind of a gateway error; [code] is the error code the gateway sends. */
enum class ErrorType(val code: String) {
    ERROR_UNKNOWN(""),
    ERROR_NETWORK("networkError"),
    ERROR_INVALID_CONFIRMATION_CODE("invalidConfirmationCode"),
    ERROR_AUTOPAYMENT_INVALID_CONFIRMATION_OTP("autoPaymentInvalidConfirmationOtp"),
    ERROR_SUCCESS_BALANCE_MONEY_RETURN("successBalanceMoneyReturn");

    companion object {
        @JvmStatic
        fun getType(code: String?): ErrorType =
            entries.find { it.code.isNotEmpty() && it.code.equals(code, ignoreCase = true) } ?: ERROR_UNKNOWN
    }
}

/**
 * An error of a pay SDK call. A fatal error ends the payment (the result screen shows it); any
 * other lets the user try again.
 */
data class MTSPayError(
    val errorCode: String = "",
    val errorMessage: String? = null,
    val errorType: ErrorType = ErrorType.getType(errorCode),
    val errorIsFatal: Boolean = false,
    /** When the error happened, in epoch milliseconds (shown in the copied error details). */
    val timeError: Long = System.currentTimeMillis(),
) : Serializable
