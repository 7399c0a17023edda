/*
 * Describes one payment tool as Gson reads it from JSON, as one element of the paymentTools list
 * in PaymentInfoResponse. Most fields are required text, while the bubble titles, subtitle,
 * balance, wallet binding, order, mandatory info and tooltip are nullable.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

/**
 * paymentType maps from the JSON key type and bubbleSubtitle from bubbleSubTitle; flags like
 * isSelected are strings that callers must parse.
 */
class PaymentToolDataModel(
    @SerializedName("type")
    val paymentType: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("complexType")
    val complexType: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("bubbleTitle")
    val bubbleTitle: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("bubbleSubTitle")
    val bubbleSubtitle: String?,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("imageType")
    val imageType: String,
    @SerializedName("balance")
    val balance: PaymentToolBalanceResponse?,
    @SerializedName("isSelected")
    val isSelected: String,
    @SerializedName("eWalletBinding")
    val eWalletBinding: EWalletBindingData?,
    @SerializedName("isLoyaltyAvailable")
    val isLoyaltyAvailable: String,
    @SerializedName("isAutoPaymentAvailable")
    val isAutoPaymentAvailable: String,
    @SerializedName("order")
    val order: String?,
    @SerializedName("paymentMandatoryInfo")
    val paymentMandatoryInfo: PaymentMandatoryInfoDataModel?,
    @SerializedName("isFiscalDeliveryAvailable")
    val isFiscalDeliveryAvailable: String,
    @SerializedName("toolTipText")
    val toolTipText: String?
)
