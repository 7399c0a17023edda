package ru.telvolin.sso.data

/** The token check found no valid token for [msisdn]; the host reopens the form for that number. */
class TokenValidationError(request: String?) : Exception("token validation error") {
    val msisdn: String? = request
}

/** The redirect carried a state other than the one the request sent. */
class NotValidStateException(val request: String?, val responseState: String?) :
    Exception("not valid state: $responseState")

/** The server asked for the consent form instead of giving a code. */
class ShowConsentFormException(val url: String, headers: String?) :
    HttpException("show consent form", url, headers)

/** The server answered 401. */
class UnauthorizedException(url: String, headers: String?) : HttpException("unauthorized", url, headers)

/** The server answered with an unexpected status [code]. */
class SSOHttpException(val code: Int) : Exception("http error $code")
