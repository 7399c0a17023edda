/*
 * Holds the shared constants for the Retrofit interface in this package: the version prefix of
 * every endpoint path, and the header and query parameter names.
 */
@file:JvmName("PaySdkApiServiceKt")

package ru.telvolin.paysdkcore.data.api

/**
 * Changing this moves every endpoint at once, for example to "v1.3/device/info".
 */
internal const val API_VERSION = "v1.3"
internal const val HEADER_SESSION_ID = "Session-Id"
internal const val HEADER_REQUEST_ID = "Request-Id"
internal const val QUERY_SERVICE_ID = "serviceId"
internal const val QUERY_SCREEN = "Screen"
internal const val QUERY_SELECTED_PAYMENT_TOOL_TYPE = "selectedPaymentToolType"
internal const val QUERY_SELECTED_PAYMENT_TOOL_ID = "selectedPaymentToolId"
internal const val QUERY_IS_SBP_TOKEN_CREATE = "isSbpTokenCreate"
internal const val QUERY_CARD_ID = "cardId"
internal const val QUERY_PAYMENT_TOOL_ID = "paymentToolId"
internal const val HEADER_USER_AGENT_THREEDS2_WEBVIEW = "User-Agent"
internal const val HEADER_ACCEPT_THREEDS2_WEBVIEW = "Accept"
