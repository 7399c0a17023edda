/*
 * Maps delivery cases to fixed value strings; Custom wraps any string, Nullable gives null, and
 * empty is one shared Custom("").
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPDT]")
sealed class EPDT(val value: String?) {
    companion object {
        val empty = Custom("")
    }

    class Nullable : EPDT(null)
    class Delivery : EPDT("dostavka")
    class Pickup : EPDT("samovyvoz")
    class Custom(value: String) : EPDT(value)
}
