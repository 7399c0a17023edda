package ru.telvolin.profile.exceptions

/**
 * Error in WebView.
 *
 * @param code error code, if any
 * @param failingUrl url, where error occurred
 * @param cause nullable exception instance
 */
open class WebViewException(
    message: String,
    val code: Int? = null,
    val failingUrl: String? = null,
    cause: Throwable? = null,
) : ProfileException(message, cause) {

    /**
     * Prints the class name with code, message and failingUrl; the cause is left out of this text.
     */
    override fun toString(): String {
        return "${javaClass.simpleName}(code=$code, message=$message, failingUrl=$failingUrl)"
    }
}
