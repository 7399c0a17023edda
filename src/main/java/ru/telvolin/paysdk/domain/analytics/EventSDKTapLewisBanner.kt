/*
 * Tap counterpart of EventSDKShowLewisBanner: same fixed category and product, raw caller
 * location, context via cyr2Lat, but the interactions data type.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapLewisBanner(
    paymentToolContext: String,
    buttonLocation: String
) : MTSPayCommonEvent(
    eventName = "banner_tap",
    eventType = "tap",
    eventCategory = "oplachivajte_bez_komissii_mts_dengi",
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = buttonLocation,
    dataType = "interactions",
    productName = "mts_dengi"
)
