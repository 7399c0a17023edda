/*
 * Declares the suspend operations on operative cards: fetching one by object id, updating one with
 * a model and photos, and loading one of its photos.
 */
package ru.landedex.sossdk.repositories.operativecard

import android.graphics.drawable.Drawable
import android.net.Uri

import com.briletec.requests.ResponseInfo

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.operativecard.OperativeCardModel
import ru.landedex.sossdk.models.operativecard.OperativeCardPutModel

interface OperativeCardRepository {
    suspend fun get(objId: String): ResponseInfo<ApiResult<OperativeCardModel>>
    suspend fun put(operativeCardId: String, data: OperativeCardPutModel, photos: List<Uri>): ResponseInfo<ApiResult<Any>>
    /**
     * Returns a nullable Drawable; source asks for the image at full size rather than a
     * scaled-down copy.
     */
    suspend fun getPhoto(operativeCardId: String, photoId: Any?, source: Boolean): Drawable?
}
