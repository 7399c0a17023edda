/*
 * Rx helpers that turn every error into a PaySdkException before a caller's callback sees it.
 * toPaySdkException is the single mapping; the subscribe helpers call it inside their error
 * lambdas, and the doOnError helpers first replace the error in the stream, so operators further
 * down also receive a PaySdkException.
 */
package ru.telvolin.paysdkcore.utils.ext

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.IOException
import retrofit2.HttpException
import ru.telvolin.paysdkcore.data.contracts.ErrorType
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.exception.PaySdkException

/**
 * Turns any failure into a [PaySdkException]. An HTTP error reads the gateway's error body
 * (errorCode, errorMessage, isFatal); a body that can't be read gives a fatal error with the HTTP
 * code. A network failure is not fatal, so the user can try again.
 */
fun Throwable.toPaySdkException(): PaySdkException = when (this) {
    is PaySdkException -> this
    is HttpException -> {
        // runCatching covers both a missing body and malformed JSON: either one gives a null body,
        // and every field below then falls back. string() consumes the response body's stream, so
        // the body can be read only once.
        val body = runCatching {
            Gson().fromJson(response()?.errorBody()?.string(), JsonObject::class.java)
        }.getOrNull()
        // takeIf skips an explicit JSON null, on which asString would throw. For example, a 400
        // with body {"errorCode":null} gives code "400", the HTTP message, and, lacking isFatal, a
        // fatal error.
        val code = body?.get("errorCode")?.takeIf { !it.isJsonNull }?.asString
        PaySdkException(
            MTSPayError(
                errorCode = code ?: code().toString(),
                errorMessage = body?.get("errorMessage")?.takeIf { !it.isJsonNull }?.asString ?: message(),
                errorIsFatal = body?.get("isFatal")?.takeIf { !it.isJsonNull }?.asBoolean ?: true,
            ),
            this,
        )
    }
    is IOException -> PaySdkException(
        MTSPayError(errorCode = ErrorType.ERROR_NETWORK.code, errorMessage = message, errorIsFatal = false),
        this,
    )
    else -> PaySdkException(MTSPayError(errorMessage = message, errorIsFatal = true), this)
}

/**
 * Success values pass through as they are; only the error is mapped before onError runs.
 */
fun <T : Any> Single<T>.paySdkSubscribeEx(
    onSuccess: (T) -> Unit,
    onError: (PaySdkException) -> Unit,
): Disposable = subscribe({ onSuccess(it) }, { onError(it.toPaySdkException()) })

@JvmName("paySdkSubscribeExOf")
fun <T : Any> paySdkSubscribeEx(
    single: Single<T>,
    onSuccess: (T) -> Unit,
    onError: (PaySdkException) -> Unit,
): Disposable = single.paySdkSubscribeEx(onSuccess, onError)

fun <T : Any> Observable<T>.paySdkSubscribeObsEx(
    onNext: (T) -> Unit,
    onError: (PaySdkException) -> Unit,
): Disposable = subscribe({ onNext(it) }, { onError(it.toPaySdkException()) })

/**
 * onErrorResumeNext swaps the error for its mapped form, so the cast in doOnError holds and
 * subscribers further down get the same PaySdkException.
 */
fun <T : Any> Single<T>.paySdkDoOnErrorEx(onError: (PaySdkException) -> Unit): Single<T> =
    onErrorResumeNext { error: Throwable -> Single.error(error.toPaySdkException()) }
        .doOnError { onError(it as PaySdkException) }

/**
 * Observable twin of the Single helper above.
 */
fun <T : Any> Observable<T>.paySdkDoOnErrorObsEx(onError: (PaySdkException) -> Unit): Observable<T> =
    onErrorResumeNext { error: Throwable -> Observable.error(error.toPaySdkException()) }
        .doOnError { onError(it as PaySdkException) }
