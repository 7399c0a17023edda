/*
 * Serves document images, downloads and deletions through request builders from
 * ServiceConnectionRequestService, each given the token passed to the constructor. An image source
 * that is a URL goes to ImageLoader; a document id goes to a cached document request. Downloads
 * write the document into a content Uri. Apart from document image requests that report they can
 * run synchronously, every network call runs inside Dispatchers.IO.
 */
package ru.landedex.sossdk.repositories.docs

import android.graphics.drawable.Drawable
import android.net.Uri

import com.briletec.requests.ResponseInfo
import com.briletec.requests.data.Cache
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.server.requests.toFileRequest
import ru.landedex.sossdk.server.services.ServiceConnectionRequestService

class DocsRepositoryImpl(val accessToken: String) : DocsRepository {

    override suspend fun awaitImage(requestId: String,
                                    imageSrc: Any,
                                    source: Boolean): Drawable? {
        // A string with a scheme is treated as an image URL, otherwise as a document id
        val src = if(imageSrc is String) {
            val uri = Uri.parse(imageSrc)
            if(uri.scheme.isNullOrEmpty()) imageSrc else uri
        } else imageSrc
        // A Uri passed in directly is loaded as a URL too; any other type gives null.
        return when(src) {
            is Uri -> {
                // With source set, no size is passed; otherwise a width and height of 1024 are
                // passed, and disk caching is on in both cases.
                if(source) ImageLoader.awaitImage(src.toString(), useDiskCache = true)
                else ImageLoader.awaitImage(src.toString(), useDiskCache = true, width = 1024, height = 1024)
            }
            is String -> {
                val request = ServiceConnectionRequestService.document(accessToken, requestId, src, source)
                request.cachingMode = Cache.STATIC
                request.cachePeriod = 4 * 60 * 60 * 1000L // 4 часа
                // Requests that can run synchronously are called on the current context; the rest
                // go through withContext(Dispatchers.IO).
                if(request.canSynchronous) {
                    // The anonymous TypeReference subclass supplies the generic type the call
                    // should produce; only the response data is returned.
                    request.call<Drawable>(null, object : ReflectionUtils.TypeReference<Drawable>() {}.superType).data
                } else {
                    withContext(Dispatchers.IO) {
                        request.call<Drawable>(null, object : ReflectionUtils.TypeReference<Drawable>() {}.superType).data
                    }
                }
            }
            else -> null
        }
    }

    override suspend fun downloadDoc(requestId: String,
                                     id: String,
                                     to: Uri): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService
            .document(accessToken, requestId, id, true)
            .toFileRequest().apply {
                // The document is written into the stream that the content resolver of
                // Utils.context opens on the target Uri.
                stream = Utils.context.contentResolver.openOutputStream(to)
            }.call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType)
    }

    override suspend fun deleteDoc(requestId: String,
                                   docId: String): ResponseInfo<ApiResult<Any>> = withContext(Dispatchers.IO) {
        ServiceConnectionRequestService.deleteDocument(accessToken, requestId, docId)
            .call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType)
    }

}
