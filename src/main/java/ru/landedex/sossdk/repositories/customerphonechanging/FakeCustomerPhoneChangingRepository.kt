/*
 * Answers phone-change calls without any network request: both methods suspend for 500 ms and then
 * return success, ignoring the request id and code passed in.
 */
package ru.landedex.sossdk.repositories.customerphonechanging

import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.delay

class FakeCustomerPhoneChangingRepository : CustomerPhoneChangingRepository {
    override suspend fun commit(requestId: String, code: String): Result<Unit> {
        delay(500)
        return Result.success(Unit)
    }

    override suspend fun resendSms(requestId: String): Result<Unit> {
        delay(500)
        return Result.success(Unit)
    }

}
