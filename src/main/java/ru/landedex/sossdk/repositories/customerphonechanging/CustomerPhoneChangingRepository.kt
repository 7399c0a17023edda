package ru.landedex.sossdk.repositories.customerphonechanging

import kotlin.Result
import kotlin.Unit

/**
 * Репозиторий подтверждения смены номера телефона
 */
interface CustomerPhoneChangingRepository {

    /**
     * Завершить смену номера телефона.
     */
    suspend fun commit(requestId: String, code: String): Result<Unit>
    /**
     * Повторно отправить sms с кодом.
     */
    suspend fun resendSms(requestId: String): Result<Unit>
}
