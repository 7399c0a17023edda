/*
 * Top-level payment information response parsed by Gson, combining merchant and amount details
 * with the available tools, methods, loyalty and payer data.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel
import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse

/**
 * paymentTools and paymentMethods are both nullable, so a response may offer neither; amount stays
 * a string, and isVerifyPayment is the only real Boolean here, unlike the string flags in the
 * nested models.
 */
class PaymentInfoResponse(
    @SerializedName("merchantName")
    val merchantName: String,
    @SerializedName("serviceName")
    val serviceName: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("scenarioType")
    val scenarioType: String,
    @SerializedName("conditions")
    val conditions: String,
    @SerializedName("amountInfo")
    val amountInfo: PaymentInfoAmountInfoResponse,
    @SerializedName("isVerifyPayment")
    val isVerifyPayment: Boolean,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("subscription")
    val subscription: PaymentInfoSubscriptionResponse?,
    @SerializedName("paymentTools")
    val paymentTools: List<PaymentToolDataModel>?,
    @SerializedName("paymentMethods")
    val paymentMethods: PaymentMethodsDataModel?,
    @SerializedName("loyalty")
    val loyalty: PaymentInfoLoyaltyDataModel?,
    @SerializedName("payerData")
    val payerData: PayerDataResponse?
)
