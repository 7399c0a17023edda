/*
 * Restricts value to one of four fixed non-null strings, since there is no Nullable, Custom or
 * empty case to widen it.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.InteractionType]")
sealed class InteractionType(val value: String) {
    class NonInteractions : InteractionType("non_interactions")
    class Interactions : InteractionType("interactions")
    class Conversions : InteractionType("conversions")
    class Callbacks : InteractionType("callbacks")
}
