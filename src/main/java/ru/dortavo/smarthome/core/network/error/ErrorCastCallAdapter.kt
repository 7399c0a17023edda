package ru.dortavo.smarthome.core.network.error

import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import ru.dortavo.smarthome.core.network.NetworkStatusProvider

/**
 * Hands the delegate a call whose failures arrive as [SmartHomeExceptions] (through
 * [SmartHomeExceptions.throwableCast]) and are reported to [exceptionHandler] first, unless the
 * call was cancelled (its caller has gone, so nobody waits for it). An unsuccessful response, or
 * a 200 without a body for a call whose type has one, counts as a failure.
 */
class ErrorCastCallAdapter(
    private val delegate: CallAdapter<*, *>,
    private val exceptionHandler: ExceptionHandler?,
    private val networkStatusProvider: NetworkStatusProvider,
) : CallAdapter<Any, Any> {

    override fun responseType(): Type = delegate.responseType()

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any>): Any =
        (delegate as CallAdapter<Any, Any>).adapt(ErrorCastCall(call, exceptionHandler, networkStatusProvider, responseType() != Void::class.java))

    private class ErrorCastCall(
        private val call: Call<Any>,
        private val exceptionHandler: ExceptionHandler?,
        private val networkStatusProvider: NetworkStatusProvider,
        private val hasBody: Boolean,
    ) : Call<Any> {

        private fun cast(throwable: Throwable): SmartHomeExceptions =
            SmartHomeExceptions.throwableCast(throwable, call, networkStatusProvider)
                .also { if (!call.isCanceled) exceptionHandler?.handle(it) }

        private fun failureOf(response: Response<Any>): Throwable? =
            if (!response.isSuccessful || (hasBody && response.code() == 200 && response.body() == null)) HttpException(response) else null

        override fun execute(): Response<Any> {
            val response = try {
                call.execute()
            } catch (e: Exception) {
                throw cast(e)
            }
            failureOf(response)?.let { throw cast(it) }
            return response
        }

        override fun enqueue(callback: Callback<Any>) {
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val failure = failureOf(response)
                    if (failure == null) {
                        callback.onResponse(this@ErrorCastCall, response)
                    } else {
                        callback.onFailure(this@ErrorCastCall, cast(failure))
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onFailure(this@ErrorCastCall, cast(t))
                }
            })
        }

        override fun clone(): Call<Any> = ErrorCastCall(call.clone(), exceptionHandler, networkStatusProvider, hasBody)
        override fun isExecuted(): Boolean = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled(): Boolean = call.isCanceled
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}
