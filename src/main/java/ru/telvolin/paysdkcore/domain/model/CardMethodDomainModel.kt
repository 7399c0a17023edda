/*
 * Holds the save-card checkbox state, feature flags and a mutable display order for a card payment
 * method, and is Java-serializable.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

class CardMethodDomainModel(
    val isNeedSaveCardCheckboxIsShowed: Boolean,
    val isNeedSaveCardCheckboxIsSelected: Boolean,
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean,
    val isFiscalDeliveryAvailable: Boolean,
    var order: Int,
    val paymentMandatoryInfo: PaymentMandatoryInfo? = null
) : Serializable
