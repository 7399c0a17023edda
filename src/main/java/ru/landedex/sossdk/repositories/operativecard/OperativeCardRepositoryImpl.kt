/*
 * Implements the operative card repository on the SDK request classes, with each call building a
 * request for a Sos911v2.OperativeCard endpoint using the stored access token. get and put set the
 * HTTP method and parameters in an apply block, then call with no callback. Each call passes a
 * TypeReference super type so that the generic result type is known at run time. getPhoto sends
 * URIs to the image loader and sends server photo ids through a cached SdkImageRequest. The access
 * token is the only state shared between calls.
 */
package ru.landedex.sossdk.repositories.operativecard

import android.graphics.drawable.Drawable
import android.net.Uri

import com.briletec.requests.ResponseInfo
import com.briletec.requests.data.Cache
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.ReflectionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.operativecard.OperativeCardModel
import ru.landedex.sossdk.models.operativecard.OperativeCardPutModel
import ru.landedex.sossdk.server.requests.SdkImageRequest
import ru.landedex.sossdk.server.requests.SdkRequest
import ru.landedex.sossdk.server.requests.Sos911v2
import ru.landedex.sossdk.utils.HackyMap

internal class OperativeCardRepositoryImpl(val accessToken: String) : OperativeCardRepository {
    override suspend fun get(objId: String): ResponseInfo<ApiResult<OperativeCardModel>> {
        return SdkRequest(Sos911v2.OperativeCard(), accessToken)
            .apply {
                httpMethod = "GET"
                // The object id goes in the URL parameters, while put and getPhoto place the card
                // id in the endpoint path.
                urlParams = mapOf("objId" to objId)
            }
            .call<ApiResult<OperativeCardModel>>(callback = null, typeToken = object : ReflectionUtils.TypeReference<ApiResult<OperativeCardModel>>() {}.superType)
    }

    override suspend fun put(operativeCardId: String, data: OperativeCardPutModel, photos: List<Uri>): ResponseInfo<ApiResult<Any>> {
        return SdkRequest(Sos911v2.OperativeCard(operativeCardId), accessToken)
            .apply {
                contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
                httpMethod = "PUT"
                // Each photo goes as a "files" part, followed by the JSON-serialized model as "data"
                params = HackyMap(
                    photos.map { "files" to it } + listOf("data" to (Serializer[JsonSerializer::class]?.write(data) ?: "{}"))
                )
            }
            .call<ApiResult<Any>>(callback = null, typeToken = object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType)
    }

    override suspend fun getPhoto(operativeCardId: String, photoId: Any?, source: Boolean): Drawable? {
        // A string with a URI scheme is loaded directly; any other string is treated as a photo id on the server
        when (val photo = if (photoId is String) Uri.parse(photoId).takeIf { !it.scheme.isNullOrEmpty() } ?: photoId else photoId) {
            is Uri -> {
                // When source is true the image loads at its own size, and otherwise the loader
                // asks for 1024 by 1024; both paths use the cache.
                return if (source) ImageLoader.awaitImage(photo.toString(), useCache = true)
                else ImageLoader.awaitImage(photo.toString(), useCache = true, width = 1024, height = 1024)
            }
            is String -> {
                // For card id "c1" and photo id "p7", the endpoint path becomes "c1/photos/p7".
                return SdkImageRequest(Sos911v2.OperativeCard("$operativeCardId/photos/$photoId"), accessToken)
                    .apply {
                        cachingMode = Cache.STATIC
                        // Equals 14,400,000, which is four hours if counted in milliseconds.
                        cachePeriod = 4 * 60 * 60 * 1000L
                    }
                    .let { request ->
                        if (!request.canSynchronous) {
                            // When the request cannot run synchronously, the call moves to the IO
                            // dispatcher so the caller's thread is not blocked; in both branches
                            // only the Drawable data is returned.
                            withContext(Dispatchers.IO) {
                                request.call<Drawable>(callback = null, typeToken = object : ReflectionUtils.TypeReference<Drawable>() {}.superType).data
                            }
                        } else {
                            request.call<Drawable>(callback = null, typeToken = object : ReflectionUtils.TypeReference<Drawable>() {}.superType).data
                        }
                    }
            }
            else -> return null
        }
    }
}
