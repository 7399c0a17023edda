package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdkcommons.MTSPayEvent

/** An analytics event of the payment screens, in the host's event scheme (fields left null are not sent). */
open class MTSPayCommonEvent(
    eventName: String,
    eventType: String? = null,
    eventCategory: String? = null,
    eventContent: String? = null,
    eventContext: String? = null,
    eventValue: String? = null,
    buttonLocation: String? = null,
    dataType: String? = null,
    productName: String? = PRODUCT_NAME,
) : MTSPayEvent(
    eventName = eventName,
    params = listOf(
        "event" to eventName,
        "eventType" to eventType,
        "eventCategory" to eventCategory,
        "eventContent" to eventContent,
        "eventContext" to eventContext,
        "eventValue" to eventValue,
        "buttonLocation" to buttonLocation,
        "dataType" to dataType,
        "productName" to productName,
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
) {
    companion object {
        const val PRODUCT_NAME = "pay_sdk"
    }
}

/** An analytics event of the virtual card top-up screens. */
open class MTSPayLewisEvent(
    eventName: String,
    eventType: String? = null,
    eventCategory: String? = null,
    eventContent: String? = null,
    eventContext: String? = null,
    eventValue: String? = null,
    buttonLocation: String? = null,
    dataType: String? = null,
) : MTSPayCommonEvent(
    eventName, eventType, eventCategory, eventContent, eventContext, eventValue, buttonLocation, dataType,
    productName = "pay_sdk_lewis",
)

/** A metric's parameters as the metric collector takes them: names to texts. */
internal abstract class MetricParamsMap {
    open fun paramsToMap(): HashMap<String, String> = hashMapOf()
}
