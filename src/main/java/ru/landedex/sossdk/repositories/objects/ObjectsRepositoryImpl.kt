/*
 * Fetches and changes data for one object through the SDK's HTTP requests, and every request
 * carries the access token given at construction. Each method moves its request onto
 * Dispatchers.IO. It builds the request through ServiceUsageService or as an SdkRequest on a
 * Sos911v2.Objects path under the object id. It then parses the reply as an ApiResult of the
 * expected model. The first three methods return the ResponseInfo as is, and the two phone methods
 * convert it with mapToResult into a Kotlin Result.
 */
package ru.landedex.sossdk.repositories.objects

import com.briletec.requests.ResponseInfo
import com.briletec.utils.ReflectionUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.contacts.PhoneChangingRequest
import ru.landedex.sossdk.models.contacts.PhoneNumberModel
import ru.landedex.sossdk.models.sos.KeywordModel
import ru.landedex.sossdk.models.sos.SosSettingsContent
import ru.landedex.sossdk.repositories.mapToResult
import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911v2
import ru.landedex.sossdk.server.services.ServiceUsageService

/**
 * The token is fixed for the life of the instance and is passed unchanged to every request built
 * here.
 */
class ObjectsRepositoryImpl(
    val accessToken: String
) : ObjectsRepository {

    override suspend fun downloadSignedAgreement(objectId: String, file: File): ResponseInfo<ApiResult<Any>> {
        return withContext(Dispatchers.IO) {
            // The given file is set on the request before call runs. The anonymous TypeReference
            // subclass keeps the full generic type ApiResult<Any> in its superType, which erasure
            // would otherwise drop, so the reply can be parsed into it.
            ServiceUsageService
                .signedAgreement(accessToken, objectId)
                .apply { this.file = file }
                .call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType)
        }
    }

    override suspend fun keyword(objectId: String): ResponseInfo<ApiResult<KeywordModel>> {
        return withContext(Dispatchers.IO) {
            ServiceUsageService
                .keyword(accessToken, objectId)
                .call<ApiResult<KeywordModel>>(null, object : ReflectionUtils.TypeReference<ApiResult<KeywordModel>>() {}.superType)
        }
    }

    override suspend fun settings(objectId: String): ResponseInfo<ApiResult<SosSettingsContent>> {
        return withContext(Dispatchers.IO) {
            // The object id goes straight into the path, so id "42" yields "42/settings" under the
            // Objects route.
            SdkRequest(Sos911v2.Objects("$objectId/settings"), accessToken)
                .apply { httpMethod = "GET" }
                .call<ApiResult<SosSettingsContent>>(null, object : ReflectionUtils.TypeReference<ApiResult<SosSettingsContent>>() {}.superType)
        }
    }

    override suspend fun customerPhone(objectId: String): Result<PhoneNumberModel> {
        return withContext(Dispatchers.IO) {
            SdkRequest(Sos911v2.Objects("$objectId/customer-phone"), accessToken)
                .apply { httpMethod = "GET" }
                .call<ApiResult<PhoneNumberModel>>(null, object : ReflectionUtils.TypeReference<ApiResult<PhoneNumberModel>>() {}.superType)
                .mapToResult()
        }
    }

    override suspend fun startChangingCustomerPhone(objectId: String, newPhone: String): Result<PhoneChangingRequest> {
        return withContext(Dispatchers.IO) {
            SdkRequest(Sos911v2.Objects("$objectId/customer-phone/start-changing"), accessToken)
                .apply {
                    httpMethod = "POST"
                    // The new number is sent as the only parameter of the POST, under the key
                    // "newPhone".
                    params = mapOf(
                        "newPhone" to newPhone
                    )
                }
                .call<ApiResult<PhoneChangingRequest>>(null, object : ReflectionUtils.TypeReference<ApiResult<PhoneChangingRequest>>() {}.superType)
                .mapToResult()
        }
    }
}
