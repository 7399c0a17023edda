/*
 * Banner show event matching EventSDKClickBanner except for the banner_show name and show type;
 * value, content, location and product pass unchanged, only context uses cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKShowBanner(
    eventValue: String,
    eventContent: String,
    paymentToolContext: String,
    buttonLocation: String,
    productName: String
) : MTSPayCommonEvent(
    eventName = "banner_show",
    eventType = "show",
    eventCategory = "banner",
    eventValue = eventValue,
    eventContent = eventContent,
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = buttonLocation,
    dataType = "non_interactions",
    productName = productName
)
