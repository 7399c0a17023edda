/*
 * Resolves a confirmation status string to a type; any unmatched or null string yields EXECUTED.
 */
package ru.telvolin.paysdkcore.domain.model

enum class PaymentConfirmStatusType(val status: String?) {
    IN_PROGRESS("inProgress"),
    EXECUTED("executed");

    companion object {
        @JvmStatic
        fun getStatusType(status: String?) =
            values().find { it.status == status } ?: EXECUTED
    }
}
