/*
 * Maps each availability case to a fixed value string; Custom carries any caller string and
 * Nullable carries null.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPAvailability]")
sealed class EPAvailability(val value: String?) {
    companion object {
        /**
         * Single shared instance with value "", unlike Nullable; subclasses don't override equals,
         * so compare value rather than instances.
         */
        val empty = Custom("")
    }

    class Nullable : EPAvailability(null)
    class Available : EPAvailability("v_nalichii")
    class NotAvailable : EPAvailability("net_v_nalichii")
    class Soon : EPAvailability("skoro_v_prodazhe")
    class PreOffer : EPAvailability("predzakaz")
    class Custom(value: String) : EPAvailability(value)
}
