/*
 * Checks how a ResponseInfo wrapping the SDK's ApiResult envelope becomes a Kotlin Result.
 * mapToResult needs both the success flag and a payload, and turns a server codeDescription into
 * its matching exception. mapToEmptyResult needs only the flag.
 */
package ru.landedex.sossdk

import com.briletec.requests.ResponseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.ErrorCode
import ru.landedex.sossdk.models.errors.CodeExpired
import ru.landedex.sossdk.models.errors.ParseResultError
import ru.landedex.sossdk.repositories.mapToEmptyResult
import ru.landedex.sossdk.repositories.mapToResult

class SosServerResultTest {

    @Test
    fun answersBecomeResultsAndServerErrorCodesBecomeTheirExceptions() {
        assertEquals("42", ResponseInfo<ApiResult<String>>(200, ApiResult(true, "42")).mapToResult().getOrNull())
        // A successful answer without its payload is a parse failure, not a success.
        assertTrue(ResponseInfo<ApiResult<String>>(200, ApiResult<String>(true)).mapToResult().exceptionOrNull() is ParseResultError)
        // The envelope's own flag decides, even under an HTTP 200.
        val expired = ResponseInfo<ApiResult<String>>(200, ApiResult<String>(false, codeDescription = ErrorCode.CODE_EXPIRED))
        assertTrue(expired.mapToResult().exceptionOrNull() is CodeExpired)
    }

    @Test
    fun emptyAnswersFailOnConnectionErrorsWithAPlainException() {
        assertTrue(ResponseInfo<ApiResult<Any>>(200, ApiResult<Any>(true)).mapToEmptyResult().isSuccess)
        // A ResponseInfo built from the CONNECTION_ERROR code alone carries no envelope. It fails
        // with a plain Exception, not a subclass, as the exact class check shows.
        val offline = ResponseInfo<ApiResult<Any>>(ResponseInfo.CONNECTION_ERROR).mapToEmptyResult()
        assertEquals(Exception::class.java, offline.exceptionOrNull()!!::class.java)
    }
}
