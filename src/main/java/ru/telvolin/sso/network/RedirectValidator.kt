/*
 * Decides whether a WebView URL is the expected OAuth redirect and, if so, turns it into a
 * ValidatorResult. validate returns null for any URL whose scheme, authority or path differ from
 * the request's redirectUri, which lets the caller load it as usual. Matching URLs are checked in
 * order for an error_description, a matching state, an idt_token and a code. The companion helpers
 * recover a msisdn for error reports and rebuild the success URL without the token.
 */
package ru.telvolin.sso.network

import android.net.Uri

import ru.telvolin.sso.data.CallbackException
import ru.telvolin.sso.data.EmptyCodeException
import ru.telvolin.sso.data.EmptyTokenException
import ru.telvolin.sso.data.NotValidStateException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.TokenValidationError
import ru.telvolin.sso.data.ValidatorResult

internal class RedirectValidator(
    private val request: AuthRequest,
) : UrlValidator {

    /**
     * It is parsed once. Only its scheme, authority and path take part in matching, so the query
     * and fragment are ignored.
     */
    private val redirectUri = Uri.parse(request.redirectUri)

    override fun validate(url: String?): ValidatorResult? {
        return when (val uri = url?.let { Uri.parse(it) }) {
            // A null URL counts as a failure, unlike a non-matching one, which yields null.
            null -> {
                ValidatorResult.Error(
                    TokenValidationError(
                        extractMsisdn(request),
                    ),
                )
            }

            else -> {
                val isValid = uri.scheme == redirectUri.scheme &&
                        uri.authority == redirectUri.authority &&
                        uri.path == redirectUri.path

                when {
                    isValid.not() -> null

                    else -> {
                        // A non-blank error_description wins over every later check, even when the
                        // state would also fail.
                        uri.getQueryParameter("error_description")?.let { error ->
                            if (error.isNotBlank()) {
                                return ValidatorResult.Error(Exception(error))
                            }
                        }

                        uri.getQueryParameter("state")?.let {
                            // State is compared ignoring case. A missing state parameter gives
                            // null and fails the same way as a mismatch.
                            it.equals(request.state, true)
                        }.let { isValidState ->
                            when (isValidState) {
                                null, false -> {
                                    return ValidatorResult.Error(
                                        NotValidStateException(
                                            request = extractMsisdn(request),
                                            responseState = uri.getQueryParameter("state"),
                                        ),
                                    )
                                }

                                else -> {}
                            }
                        }

                        // A missing token or code throws inside the try, so the catch chooses the
                        // result. CallbackException subtypes are returned as they are, and
                        // anything else becomes TokenValidationError.
                        try {
                            val idToken = uri.getQueryParameter("idt_token")
                                ?: throw EmptyTokenException

                            val code = uri.getQueryParameter("code")
                                ?: throw EmptyCodeException

                            val cleanedUrl: String? = stripIdtToken(uri)

                            return ValidatorResult.Success(
                                token = idToken,
                                code = code,
                                redirectUrl = cleanedUrl.orEmpty(),
                            )
                        } catch (e: Exception) {
                            return when (e) {
                                is CallbackException -> {
                                    ValidatorResult.Error(e)
                                }

                                else -> {
                                    ValidatorResult.Error(
                                        TokenValidationError(
                                            request = extractMsisdn(request),
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * This returns null when the request has no idToken or SSOAccount cannot read it, so a bad
         * token leaves the field empty instead of throwing.
         */
        private fun extractMsisdn(request: AuthRequest): String? {
            return request.idToken?.let { idTokenValue ->
                try {
                    SSOAccount(idTokenValue).msisdn
                } catch (_: Exception) {
                    null
                }
            }
        }

        /**
         * Rebuilds the query without idt_token: code=c&idt_token=t&state=s becomes code=c&state=s.
         * Each kept key gets only its first value, so a repeated key appears once.
         */
        private fun stripIdtToken(uri: Uri): String {
            return uri.queryParameterNames
                .asSequence()
                .filterNot { it == "idt_token" }
                .toSet()
                .let {
                    uri.buildUpon().apply {
                        clearQuery()
                        for (key in it) {
                            val value = uri.getQueryParameter(key)
                            appendQueryParameter(key, value)
                        }
                    }.build().toString()
                }
        }
    }
}
