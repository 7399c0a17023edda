/*
 * Request and answer of the card lookup by BIN, the answer adding payment system, bank and an
 * optional mandatory notice.
 */
package ru.telvolin.paysdkcore.data.model.card.info

import ru.telvolin.paysdkcore.data.model.PaymentMandatoryInfoDataModel

class CardInfoRequest(val bin: String?)

class CardInfoResponse(
    val bin: String?,
    val paymentSystem: String?,
    val bankName: String?,
    val imageUrl: String?,
    val complexType: String?,
    val paymentMandatoryInfo: PaymentMandatoryInfoDataModel?,
)
