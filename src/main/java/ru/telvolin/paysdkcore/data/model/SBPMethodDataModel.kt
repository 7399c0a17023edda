/*
 * Carries the SBP payment method options that Gson reads from JSON, with string flags that callers
 * must parse.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because this implements Serializable, a non-null paymentMandatoryInfo must itself be
 * serializable when the object is written.
 */
class SBPMethodDataModel(
    @SerializedName("isLoyaltyAvailable")
    val isLoyaltyAvailable: String,
    @SerializedName("isAutoPaymentAvailable")
    val isAutoPaymentAvailable: String,
    @SerializedName("isFiscalDeliveryAvailable")
    val isFiscalDeliveryAvailable: String,
    @SerializedName("order")
    val order: String?,
    @SerializedName("paymentMandatoryInfo")
    val paymentMandatoryInfo: PaymentMandatoryInfoDataModel?,
    @SerializedName("isSbpTokenAvailable")
    val isSbpTokenAvailable: String?
) : Serializable
