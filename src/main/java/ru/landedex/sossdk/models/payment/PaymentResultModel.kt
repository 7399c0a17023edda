/*
 * Moves the payment redirect URL and order number between this model and a SosServiceRequestInfo,
 * in either direction.
 */
package ru.landedex.sossdk.models.payment

import ru.landedex.sossdk.models.service.SosServiceRequestInfo

/**
 * Результат оплаты.
 *
 * @property redirect Ссылка перенаправления платежа.
 */
data class PaymentResultModel(
        val redirect: String? = null,
        val orderNumber: String? = null
) {
    companion object {
        /**
         * A null info or a null payment yields both fields null.
         */
        fun from(info: SosServiceRequestInfo?): PaymentResultModel = PaymentResultModel(
                redirect = info?.payment?.redirectUrl,
                orderNumber = info?.payment?.orderNumber
        )
    }

    fun toInfo(info: SosServiceRequestInfo) {
        // Creates the payment first so the assignments below take effect.
        if (info.payment == null) info.payment = PaymentInfoModel()
        info.payment?.orderNumber = orderNumber
        info.payment?.redirectUrl = redirect
    }
}
