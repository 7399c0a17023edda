/*
 * Each case wraps a fixed value string, Custom wraps any string and Nullable wraps null.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.Eco]")
sealed class Eco(val value: String?) {
    companion object {
        /**
         * Created once with the companion; a new Custom("") is not == to it, because equality is
         * by reference.
         */
        val empty = Custom("")
    }

    class Nullable : Eco(null)
    class Login : Eco("login")
    class Payments : Eco("mts_pay")
    class Ums : Eco("ums")
    class Custom(value: String) : Eco(value)
}
