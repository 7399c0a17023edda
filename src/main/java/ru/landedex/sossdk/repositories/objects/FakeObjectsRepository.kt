/*
 * Implements the objects repository with fixed offline answers. Each lookup waits half a second
 * and then returns hard-coded success values, which mimics the delay of a network call. Only the
 * agreement download does real I/O: it fetches a fixed remote file into the caller's file on the
 * IO dispatcher and reduces the outcome to a bare status code.
 */
package ru.landedex.sossdk.repositories.objects

import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.HttpFileRequest
import com.briletec.utils.ReflectionUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.contacts.PhoneChangingRequest
import ru.landedex.sossdk.models.contacts.PhoneNumberModel
import ru.landedex.sossdk.models.sos.KeywordModel
import ru.landedex.sossdk.models.sos.SosSettingsContent

internal class FakeObjectsRepository : ObjectsRepository {

    override suspend fun downloadSignedAgreement(
        objectId: String,
        file: File
    ): ResponseInfo<ApiResult<Any>> {
        // Runs the blocking file request off the caller's dispatcher. The block's last expression,
        // body, becomes the return value.
        return withContext(Dispatchers.IO){
            val request =
                HttpFileRequest("https://css4.pub/2015/textbook/somatosensory.pdf")
            // The response is written into the file the caller passed, and objectId plays no part
            // in the request.
            request.file = file

            // The decoded body is discarded, so only isSuccess reaches the result and no ApiResult
            // payload is attached.
            val responseInfo =
                request.call<Any?>(null, object : ReflectionUtils.TypeReference<Any?>() {}.getSuperType())
            // 0 on success, 1 on failure
            val body =
                ResponseInfo<ApiResult<Any>>(if (responseInfo.isSuccess) 0 else 1)
            body
        }
    }

    override suspend fun keyword(objectId: String): ResponseInfo<ApiResult<KeywordModel>> {
        // The half-second pause precedes every canned answer, and objectId is ignored, so each id
        // gets identical data.
        delay(500)
        return ResponseInfo(0, ApiResult(true, KeywordModel("ahaha")))
    }

    override suspend fun settings(objectId: String): ResponseInfo<ApiResult<SosSettingsContent>> {
        delay(500)
        val obj = SosSettingsContent(
            "Палыч",
            "+7 000 111-22-33",
            "Млечный путь, Солнечная система, Луна, ул. Озеленителей, 1",
            2
        )
        return ResponseInfo(0, ApiResult(true, obj))
    }

    override suspend fun customerPhone(objectId: String): Result<PhoneNumberModel> {
        delay(500)
        return Result.success(PhoneNumberModel("+7 000 111-22-33"))
    }

    override suspend fun startChangingCustomerPhone(
        objectId: String,
        newPhone: String
    ): Result<PhoneChangingRequest> {
        delay(500)
        return Result.success(PhoneChangingRequest("001"))
    }
}
