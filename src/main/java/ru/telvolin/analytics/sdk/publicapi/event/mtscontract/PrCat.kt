/*
 * Maps each case to a fixed value string, with Custom for any other string, Nullable for null and
 * empty as one shared Custom("").
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PrCat]")
sealed class PrCat(val value: String?) {
    companion object {
        val empty = Custom("")
    }

    class Nullable : PrCat(null)
    class Karta : PrCat("karta")
    class Telefon : PrCat("telefon")
    class Custom(value: String) : PrCat(value)
}
