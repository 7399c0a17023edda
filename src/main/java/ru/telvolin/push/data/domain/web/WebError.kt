package ru.telvolin.push.data.domain.web

/** What an SDK web screen shows. */
sealed class BrowserState {
    object Loading : BrowserState()
    object Ready : BrowserState()

    /** An error page; each kind gets its own text. */
    sealed class Error : BrowserState() {
        object Network : Error()
        object Service : Error()
        object Timeout : Error()
        object Token : Error()
    }
}

/** A failed load of an SDK web page. */
sealed class WebError(val description: String) {
    class Http(val code: Int, description: String) : WebError("HTTP $code: $description")
    class Ssl(description: String) : WebError("SSL: $description")
    class Network(description: String) : WebError("Network: $description")
    class Timeout : WebError("The page did not load in time")
    class Token : WebError("No tokens for the page")

    companion object {
        fun createTokenError(): WebError = Token()
        fun createTimeoutError(): WebError = Timeout()

        /** The error page that tells of this error. */
        val WebError.asBrowserState: BrowserState
            get() = when (this) {
                is Network -> BrowserState.Error.Network
                is Timeout -> BrowserState.Error.Timeout
                is Token -> BrowserState.Error.Token
                is Http, is Ssl -> BrowserState.Error.Service
            }
    }
}
