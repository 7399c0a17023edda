/*
 * Sends phone-change confirmation calls to the server on the IO dispatcher. Each method builds an
 * SdkRequest whose path is the request id plus an action suffix, passes the stored access token,
 * sends it as POST and reduces the ApiResult reply to a Result with no value.
 */
package ru.landedex.sossdk.repositories.customerphonechanging

import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.landedex.sossdk.repositories.mapToEmptyResult
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911v2

/**
 * Реализация репозитория подтверждения смены номера телефона
 */
class CustomerPhoneChangingRepositoryImpl(
    val accessToken: String
) : CustomerPhoneChangingRepository {
    override suspend fun commit(requestId: String, code: String): Result<Unit> = withContext(Dispatchers.IO) {
        SdkRequest(Sos911v2.CustomerPhoneChanging("$requestId/commit"), accessToken)
            .apply {
                httpMethod = "POST"
                // Only commit sends a parameter, the code; resending needs just the request id in
                // the path.
                params = mapOf("code" to code)
            }
            .call<ApiResult<Any>>()
            .mapToEmptyResult()
    }

    override suspend fun resendSms(requestId: String): Result<Unit> = withContext(Dispatchers.IO) {
        SdkRequest(Sos911v2.CustomerPhoneChanging("$requestId/re-send"), accessToken)
            .apply {
                httpMethod = "POST"
            }
            .call<ApiResult<Any>>()
            .mapToEmptyResult()
    }
}
