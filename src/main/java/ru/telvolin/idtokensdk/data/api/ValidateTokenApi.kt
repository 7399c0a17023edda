/*
 * Checks a token remotely and returns either the parsed answer or the error as a Result.
 */
package ru.telvolin.idtokensdk.data.api

import ru.telvolin.idtokensdk.data.api.model.TokenResponseApi

interface ValidateTokenApi {

	fun validateToken(token: String): Result<TokenResponseApi>
}
