/*
 * Closed set of four non-null value strings; with no Custom case, this type can produce no other
 * value.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

@Deprecated(message = "Для улучшенной бинарной совместимости в транзитивных зависимостях, просим перейти на [ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.TouchPoint]")
sealed class TouchPoint(val value: String) {
    class App : TouchPoint("app")
    class Web : TouchPoint("web")
    class WebView : TouchPoint("webview")
    class Sdk : TouchPoint("sdk")
}
