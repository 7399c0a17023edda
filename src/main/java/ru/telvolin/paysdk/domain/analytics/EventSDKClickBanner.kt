/*
 * Banner click event with fixed name, type, category and non_interactions data type; the caller's
 * value, content, location and product pass through unchanged, only context goes through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKClickBanner(
    eventValue: String,
    eventContent: String,
    paymentToolContext: String,
    buttonLocation: String,
    productName: String
) : MTSPayCommonEvent(
    eventName = "banner_click",
    eventType = "click",
    eventCategory = "banner",
    eventValue = eventValue,
    eventContent = eventContent,
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = buttonLocation,
    dataType = "non_interactions",
    productName = productName
)
