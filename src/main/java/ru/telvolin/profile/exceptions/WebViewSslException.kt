package ru.telvolin.profile.exceptions

/**
 * SSL error in WebView.
 *
 * @param message the detail message
 * @param code error code, if any
 * @param failingUrl url, where error occurred
 * @param cause nullable exception instance
 */
class WebViewSslException(
    message: String,
    code: Int? = null,
    failingUrl: String? = null,
    cause: Throwable? = null,
) : WebViewException(message, code, failingUrl, cause)
