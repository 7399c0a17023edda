/*
 * Wire models shared by several gateway requests and answers: card fields, offered payment
 * methods, a balance, binding data, mandatory notices and the common result block. Most fields are
 * nullable Strings, so flags and numbers arrive as text and get their types only when turned into
 * domain models.
 */
package ru.telvolin.paysdkcore.data.model

import java.io.Serializable

/** Card fields of a payment request; [isDefault] carries the save-card flag as text. */
class CardDataModel(
    val number: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvc: String?,
    val ownerName: String?,
    val isDefault: String?,
)

class PaymentMethodsDataModel(
    val card: CardMethodDataModel?,
    val sbp: SBPMethodDataModel?,
    val promisedPayment: PromisedPaymentDataModel?,
)

/**
 * Order and the three availability flags arrive as text here, while the domain model holds them as
 * Int and Boolean.
 */
class PromisedPaymentDataModel(
    val order: String?,
    val isLoyaltyAvailable: String?,
    val isFiscalDeliveryAvailable: String?,
    val isBnplAvailable: String?,
    val title: String?,
    val subtitle: String?,
    val toolTipText: String?,
    val imageUrl: String?,
    val externalPay: ExternalPay?,
) {
    class ExternalPay(val url: String?)
}

/**
 * amount is non-null and must read as a number, because the repository passes it to toBigDecimal.
 */
class PaymentToolBalanceResponse(val amount: String, val currency: String?)

class PaymentToolTopUpBalanceResponse(val balance: PaymentToolBalanceResponse?)

class EWalletBindingData(val cardType: String?, val bindingType: String?)

class PaymentMandatoryInfoDataModel(val type: String?, val text: String?, val reference: Reference?) : Serializable {
    class Reference(val text: String?, val extUrl: String?) : Serializable
}

/** Result block shared by the process, confirm, proceed and invoice answers. */
class PaymentResultResponse(
    val operationDate: String?,
    val paymentId: String?,
    val processingId: String?,
    val status: String?,
)
