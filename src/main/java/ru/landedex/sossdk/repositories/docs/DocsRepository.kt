/*
 * Declares suspend operations to load a document image, download a document into a Uri and delete
 * a document, each tied to a request id.
 */
package ru.landedex.sossdk.repositories.docs

import android.graphics.drawable.Drawable
import android.net.Uri

import com.briletec.requests.ResponseInfo

import ru.landedex.sossdk.models.ApiResult

interface DocsRepository {

    /**
     * The nullable result lets an implementation return null when imageSrc is not a supported kind
     * of source.
     */
    suspend fun awaitImage(requestId: String,
                           imageSrc: Any,
                           source: Boolean): Drawable?

    suspend fun downloadDoc(requestId: String,
                            id: String,
                            to: Uri): ResponseInfo<ApiResult<Any>>

    suspend fun deleteDoc(requestId: String,
                          docId: String): ResponseInfo<ApiResult<Any>>

}
