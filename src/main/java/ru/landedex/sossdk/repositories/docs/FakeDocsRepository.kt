/*
 * Serves document images and downloads through ServiceConnectionRequestService with the stored
 * access token, while deletion only pauses and reports success. Images given as a URI go through
 * ImageLoader instead, and plain strings are sent as document ids.
 */
package ru.landedex.sossdk.repositories.docs

import android.graphics.drawable.Drawable
import android.net.Uri

import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.server.requests.toFileRequest
import ru.landedex.sossdk.server.services.ServiceConnectionRequestService

class FakeDocsRepository(
    val accessToken: String
) : DocsRepository {

    override suspend fun awaitImage(
        requestId: String,
        imageSrc: Any,
        source: Boolean
    ): Drawable? {
        var imageSource: Any = imageSrc
        if(imageSource is String) imageSource = Uri.parse(imageSource).takeIf { it?.scheme.isNullOrEmpty().not() } ?: imageSource
        // Loaded images are resized to fit within 1024 by 1024.
        if(imageSource is Uri) return ImageLoader.awaitImage(imageSource.toString(), resize = true, maxWidth = 1024, maxHeight = 1024)
        if(imageSource !is String) return null

        val request = ServiceConnectionRequestService.document(accessToken, requestId, imageSource, source)
        // Requests that can run synchronously are called on the current thread, and others on the
        // IO dispatcher.
        return if(request.canSynchronous) {
            (request as Request).call<Drawable>().data
        } else {
            withContext(Dispatchers.IO) {
                request.call<Drawable>().data
            }
        }
    }

    override suspend fun downloadDoc(requestId: String, id: String, to: Uri): ResponseInfo<ApiResult<Any>> {
        delay(200)
        return withContext(Dispatchers.IO) {
            val request = ServiceConnectionRequestService.document(accessToken, requestId, id, true).toFileRequest()
            // The response is written to an output stream opened on the target Uri.
            request.stream = Utils.context.contentResolver.openOutputStream(to)
            request.call<ApiResult<Any>>()
        }
    }

    override suspend fun deleteDoc(requestId: String, docId: String): ResponseInfo<ApiResult<Any>> {
        delay(200)
        // No request is made, and code 0 is returned.
        return ResponseInfo(0, ApiResult<Any>(true))
    }
}
