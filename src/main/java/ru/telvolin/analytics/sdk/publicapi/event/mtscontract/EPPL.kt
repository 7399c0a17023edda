/*
 * Nullable yields a null value, NotSet the literal "(not_set)", and Custom any caller string;
 * empty is one shared Custom("").
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPPL]")
sealed class EPPL(val value: String?) {
    companion object {
        val empty = Custom("")
    }

    class Nullable : EPPL(null)
    class NotSet : EPPL("(not_set)")
    class Custom(value: String) : EPPL(value)
}
