/*
 * Rejected-payment event at step3; the category is oplata_ap when withAP is true, else oplata, and
 * content and context both go through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKErrorPay(
    paymentToolContext: String,
    serviceNameContent: String,
    withAP: Boolean
) : MTSPayCommonEvent(
    eventName = "rejected",
    eventType = "rejected",
    eventCategory = if (withAP) "oplata_ap" else "oplata",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = "step3",
    dataType = "interactions"
)
