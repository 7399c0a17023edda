/*
 * Payment methods; Gson maps each one to the JSON name in its @SerializedName.
 */
package ru.landedex.sossdk.models.payment

import com.google.gson.annotations.SerializedName

enum class PaymentType {
    @SerializedName("Card") BANK_CARD,
    @SerializedName("SberPay") SBERPAY,
    @SerializedName("Sbp") SBP
}
