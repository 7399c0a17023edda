/*
 * Declares per-object lookups keyed by objectId. The keyword, settings and signed-agreement
 * download return a ResponseInfo wrapping ApiResult, while the customer phone calls use Kotlin
 * Result instead. Every member is a suspend function, so callers must invoke them from a
 * coroutine.
 */
package ru.landedex.sossdk.repositories.objects

import com.briletec.requests.ResponseInfo
import java.io.File
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.contacts.PhoneChangingRequest
import ru.landedex.sossdk.models.contacts.PhoneNumberModel
import ru.landedex.sossdk.models.sos.KeywordModel
import ru.landedex.sossdk.models.sos.SosSettingsContent

interface ObjectsRepository {
    suspend fun downloadSignedAgreement(objectId: String, file: File): ResponseInfo<ApiResult<Any>>
    suspend fun keyword(objectId: String): ResponseInfo<ApiResult<KeywordModel>>
    suspend fun settings(objectId: String): ResponseInfo<ApiResult<SosSettingsContent>>
    suspend fun customerPhone(objectId: String): Result<PhoneNumberModel>
    suspend fun startChangingCustomerPhone(objectId: String, newPhone: String): Result<PhoneChangingRequest>
}
