/*
 * Turns a v4 error response into a typed NetworkError. Each function picks one error class, either
 * by HTTP status or by API code, and passes httpCode, codeAlias and message through unchanged, so
 * callers can still read the raw values after matching on the type.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.error.AlreadyExistsError
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NotFoundError
import com.zentarix.sdk.network.data.error.OperationRestrictedError
import com.zentarix.sdk.network.data.error.OtpError
import com.zentarix.sdk.network.data.error.PasswordVulnerabilityError
import com.zentarix.sdk.network.data.error.SecondAuthFactorRequired
import com.zentarix.sdk.network.data.error.UsersExistsError

// The v4 errors by HTTP code and by API code (code alias and message pass through).
internal fun forbiddenError(httpCode: Int, codeAlias: String, message: String): NetworkError = OperationRestrictedError(httpCode, codeAlias, message)
internal fun notFoundError(httpCode: Int, codeAlias: String, message: String): NetworkError = NotFoundError(httpCode, codeAlias, message)
internal fun conflictError(httpCode: Int, codeAlias: String, message: String): NetworkError = AlreadyExistsError(httpCode, codeAlias, message)
internal fun code10004Error(httpCode: Int, codeAlias: String, message: String): NetworkError = UsersExistsError(httpCode, codeAlias, message)
internal fun code10005Error(httpCode: Int, codeAlias: String, message: String): NetworkError = PasswordVulnerabilityError(httpCode, codeAlias, message)
/**
 * Codes 10008 and 20003 both give OtpError, so only codeAlias or httpCode tells them apart.
 */
internal fun code10008Error(httpCode: Int, codeAlias: String, message: String): NetworkError = OtpError(httpCode, codeAlias, message)
internal fun code20001Error(httpCode: Int, codeAlias: String, message: String): NetworkError = SecondAuthFactorRequired(httpCode, codeAlias, message)
internal fun code20003Error(httpCode: Int, codeAlias: String, message: String): NetworkError = OtpError(httpCode, codeAlias, message)
/**
 * Code 10020 has no class of its own and comes out as GenericError.
 */
internal fun code10020Error(httpCode: Int, codeAlias: String, message: String): NetworkError = GenericError(httpCode, codeAlias, message)
