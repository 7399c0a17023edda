/*
 * Runs passport recognition in two steps. The image at a Uri goes to PassportService.scan, and the
 * string that comes back is then sent to recognition. The scan has to finish first, because its
 * string is the only input to recognition. Both calls use the accessToken and callback given to
 * the constructor. The outcome is mapped to a sealed Result, where Success carries one FieldResult
 * for each passport field.
 */
package ru.landedex.sossdk.models.documents

import android.net.Uri

import com.briletec.requests.callbacks.RequestCallback

import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.ErrorCode
import ru.landedex.sossdk.models.data
import ru.landedex.sossdk.server.services.PassportService

class PassportRecognizer(
        val accessToken: String,
        val callback: RequestCallback
) {

    data class Data(
            var name: FieldResult = FieldResult(),
            var surname: FieldResult = FieldResult(),
            var patronymic: FieldResult = FieldResult(),
            var birthDate: FieldResult = FieldResult(),
            var birthPlace: FieldResult = FieldResult(),
            var gender: FieldResult = FieldResult(),
            var series: FieldResult = FieldResult(),
            var number: FieldResult = FieldResult(),
            var issuePlace: FieldResult = FieldResult(),
            var departmentCode: FieldResult = FieldResult(),
            var issueDate: FieldResult = FieldResult(),
            var expiryDate: FieldResult = FieldResult(),
    )

    data class FieldResult(
            var value: String? = null,
            var isAccepted: Boolean = false
    ) {
        /**
         * Yields value only when isAccepted is true; for example, FieldResult("1234",
         * false).accepted is null.
         */
        val accepted: String? get() = if (isAccepted) value else null
    }

    sealed class Result {
        class Success(val data: Data): Result()
        data object DocumentNotRecognized: Result()
        data object Error: Result()
    }

    /**
     * Returns Error at once when the scan response yields no data, so recognition is never called.
     */
    suspend fun start(uri: Uri): Result {
        // Scan
        val scanResult: String = PassportService
                .scan(accessToken, uri)
                .call<ApiResult<String>>(callback, PassportScanTypeReference().superType)
                .data()
                ?: return Result.Error

        // Recognition
        val response = PassportService
                .recognition(accessToken, scanResult)
                .call<ApiResult<Data>>(callback, PassportRecognitionTypeReference().superType)

        // A parsed Data payload gives Success. Otherwise the response's data is cast to
        // ApiResult<*>?, and a codeDescription equal to DOCUMENT_NOT_RECOGNIZED gives
        // DocumentNotRecognized. Any other code, or a null there, ends in Error.
        return response.data<Data>()
                ?.let { Result.Success(data=it) }
                ?: (response.data as ApiResult<*>?)?.let {
                    if (it.codeDescription == ErrorCode.DOCUMENT_NOT_RECOGNIZED)
                        Result.DocumentNotRecognized
                    else
                        Result.Error
                } ?: Result.Error
    }
}
