/*
 * Holds the card payment method options that Gson reads from JSON, with each serialized name
 * matching its property name.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isLoyaltyAvailable are strings, not booleans, so callers must parse them; order
 * and paymentMandatoryInfo may be absent.
 */
class CardMethodDataModel(
    @SerializedName("needSaveCardCheckboxIsShowed")
    val needSaveCardCheckboxIsShowed: String,
    @SerializedName("needSaveCardCheckboxIsSelected")
    val needSaveCardCheckboxIsSelected: String,
    @SerializedName("isFiscalDeliveryAvailable")
    val isFiscalDeliveryAvailable: String,
    @SerializedName("isLoyaltyAvailable")
    val isLoyaltyAvailable: String,
    @SerializedName("isAutoPaymentAvailable")
    val isAutoPaymentAvailable: String,
    @SerializedName("order")
    val order: String?,
    @SerializedName("paymentMandatoryInfo")
    val paymentMandatoryInfo: PaymentMandatoryInfoDataModel?
)
