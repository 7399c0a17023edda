/*
 * Maps payment options to fixed value strings; Custom carries any caller string and Nullable
 * carries null.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PaymentType]")
sealed class PaymentType(val value: String?) {
    companion object {
        /**
         * Shared Custom whose value is "", kept apart from Nullable so that an empty string and a
         * missing value stay distinguishable.
         */
        val empty = Custom("")
    }

    class Nullable : PaymentType(null)
    class OnDelivery : PaymentType("pri_poluchenii")
    class Online : PaymentType("seichas_onlain")
    class InstallmentPaymentOnline : PaymentType("rassrochka_onlain")
    class InstallmentPaymentOffice : PaymentType("rassrochka_v_salone_mts")
    class Custom(value: String) : PaymentType(value)
}
