/*
 * Confirmed-payment counterpart of EventSDKErrorPay: the same withAP category switch and step3
 * location, but sent with the conversions data type.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKSuccessPay(
    paymentToolContext: String,
    serviceNameContent: String,
    withAP: Boolean
) : MTSPayCommonEvent(
    eventName = "confirmed",
    eventType = "confirmed",
    eventCategory = if (withAP) "oplata_ap" else "oplata",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = "step3",
    dataType = "conversions"
)
