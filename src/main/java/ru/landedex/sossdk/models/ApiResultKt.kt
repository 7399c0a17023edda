/*
 * Helpers: isNotSuccess negates isSuccess; data() unwraps the nested payload, giving null if
 * either layer is null.
 */
@file:JvmName("ApiResultKt")

package ru.landedex.sossdk.models

import com.briletec.requests.ResponseInfo

internal fun ResponseInfo<*>.isNotSuccess() = !isSuccess

internal fun <T> ResponseInfo<ApiResult<T>>.data(): T? = this.data?.data
