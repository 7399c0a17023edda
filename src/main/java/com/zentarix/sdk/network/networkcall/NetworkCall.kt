package com.zentarix.sdk.network.networkcall

import android.os.Handler
import android.os.Looper

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NetworkErrorAdapterException
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.utils.isTestRun

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wrapper over [Retrofit]'s [Call]. Used by the network SDK internals.
 * Allows to retry the request or cancel it from the listeners.
 *
 * @param zentarixNetworkSdk The parent of this NetworkCall.
 * @param call [Retrofit]'s [Call].
 * @param isAuthRequired Whether an access token is required for this call.
 * @param retrofit Retrofit object.
 * @param log Logger. All the calls are logged with debug level.
 * @param errorParser An ErrorParser for transforming API response to NetworkError.
 */
class NetworkCall<T>(

    // The zentarixNetworkSdk that creates this call
    internal val zentarixNetworkSdk: ZentarixNetworkSdk,

    // The Retrofit call
    call: Call<T>,

    // Is access token required for this call.
    val isAuthRequired: Boolean,
    private val retrofit: Retrofit,
    @JvmField val log: Logger,
    @JvmField internal val errorParser: ErrorParser<*>
) {
    /**
     * Holds every attempt: the original call plus one clone per retry or restart, with the live
     * call always last. The list also serves as the lock for all mutable state here.
     */
    @JvmField
    val calls = mutableListOf(call)

    @Volatile
    private var canceled = false

    private var outerCallback: CallStatusListener<T>? = null

    private val postedStatuses = mutableListOf<CallStatusListener.CallStatus>()

    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

    init {
        synchronized(calls) {
            log.debug("${this}::${calls.size}::${currentCall.request().url}; Created")
        }
    }

    fun getCallsCount(): Int = calls.size
    fun getRawCallFactory(): okhttp3.Call.Factory = retrofit.callFactory()

    /**
     * Adds to the log information about this call, the API call URL,
     * and custom info provided by message argument.
     */
    internal fun logCall(message: String) = synchronized(calls) {
        log.debug("${this}::${calls.size}::${currentCall.request().url}; $message")
    }

    fun request(): Request = synchronized(calls) { currentCall.request() }

    private fun cloneNativeCall() = synchronized(calls) {
        val clone = currentCall.clone()
        calls.add(clone)
    }

    /**
     * Creates a clone of the call and enqueues its execution.
     * Does nothing if the call was canceled before. No status will be posted.
     *
     * @param triedUpdateAccessToken Whether access token has been updated before this request.
     * @param triesLeft Number of retry attempts in case of access token update failure.
     *
     * @see NetworkCallHandler
     */
    internal fun retry(triedUpdateAccessToken: Boolean, triesLeft: Int) = synchronized(calls) {
        // A cancelled call is never retried, so it gets no further status after its
        // CallCanceledError.
        if (canceled) return@synchronized

        // A Retrofit call runs only once, so each retry enqueues a clone appended to calls.
        cloneNativeCall()
        doEnqueue(
            NetworkCallHandler(
                zentarixNetworkSdk,
                this,
                log,
                triedUpdateAccessToken,
                triesLeft
            )
        )
    }

    private fun doEnqueue(handler: NetworkCallHandler<T>) = synchronized(calls) {
        /* May be invoked as a part of creating or retrying the call and without
         * checking whether the call is canceled */
        currentCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    handler.onChanged(
                        this@NetworkCall,
                        CallStatusListener.CallStatus.SUCCEEDED,
                        response.body(), null
                    )
                } else {
                    handler.onChanged(
                        this@NetworkCall, CallStatusListener.CallStatus.FAILED, null,
                        errorParser.parseResponse(response.errorBody()!!.string(), response.code())
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Errors raised by the adapter keep their own NetworkError. Any other throwable is
                // wrapped, and a null message becomes "Unknown error".
                val networkError = if (t is NetworkErrorAdapterException)
                    t.toNetworkError()
                else
                    ExceptionError(t, message = t.message ?: "Unknown error")

                handler.onChanged(
                    this@NetworkCall,
                    CallStatusListener.CallStatus.FAILED, null, networkError
                )
            }
        })
    }

    val currentCall: Call<T>
        get() = synchronized(calls) { calls.last() }

    /**
     * Returns whether the call is canceled. A call can be canceled by cancel() method.
     */
    val isCanceled: Boolean
        get() = synchronized(calls) { canceled }

    /**
     * Cancels the call.
     * If the call wasn't finished yet, posts a CallCanceledError as the call status.
     */
    fun cancel() = synchronized(calls) {
        // The status is posted here directly rather than waiting for the failure callback of the
        // cancelled request.
        currentCall.cancel()
        canceled = true
        postStatus(
            CallStatusListener.CallStatus.FAILED,
            error = CallCanceledError()
        )
    }

    /**
     * Posts the call status to the listeners.
     * Does nothing if enqueue() wasn't called or started.
     *
     * If the status is SUCCEEDED or FAILED, this status will be posted, and the timeout will be removed.
     * If another status is posted, the timeout isn't removed.
     */
    internal fun postStatus(
        status: CallStatusListener.CallStatus,
        value: T? = null,
        error: NetworkError? = null
    ): Unit? {
        // Returns null only when no listener is set. Unit is returned even if the status is
        // filtered out below.
        val callback = outerCallback ?: return null

        synchronized(calls) {
            val postedStatusesCount = postedStatuses.size

            /* PREPARED may only be posted as the first status */
            val isAllowedAtStart = status == CallStatusListener.CallStatus.PREPARED &&
                        postedStatusesCount == 0

            /* If the call was completed earlier, it's not allowed to post its status again */
            val isAllowedAtEnd = status.isCompleted && postedStatusesCount <= 1

            // Example: once PREPARED is accepted (count 1), FAILED or SUCCEEDED still passes.
            // Once a completion is also recorded (count 2), a later one, such as from cancel(), is
            // dropped.
            if (!isAllowedAtStart && !isAllowedAtEnd) {
                return@synchronized
            }

            // The status is recorded when it is accepted, so the checks above count queued
            // statuses too.
            postedStatuses.add(status)

            // Only completion statuses stop the overall timeout. PREPARED leaves it running.
            if (status.isCompleted) {
                // Timeout handles the overall call execution and must be removed
                // after completing the call
                zentarixNetworkSdk.callsTimeoutHandler.removeCall(this)
            }

            // On the main thread, and in test runs, the listener runs synchronously while the lock
            // is held. Otherwise it is delivered later through the main looper.
            if (isNeedToBeCalledImmediately()) {
                proceedStatus(status, value, error, this, callback)
            } else {
                mainThreadHandler.post {
                    proceedStatus(status, value, error, this, callback)
                }
            }
        }
        return Unit
    }

    private fun isNeedToBeCalledImmediately(): Boolean {
        return mainThreadHandler.looper.thread == Thread.currentThread() || isTestRun()
    }

    /**
     * Restarts the call: cancels it, clones the native call, clears postedStatuses,
     * removes the cancellation and enqueues it again with the same callback.
     * Can't be called without enqueue().
     */
    @Throws(IllegalStateException::class)
    fun restart() {
        val callback = outerCallback
            ?: throw IllegalStateException("The call wasn't enqueued.")

        synchronized(calls) {
            // cancel() delivers CallCanceledError to the current listener unless a completion was
            // already accepted.
            cancel()
            // The cancelled call cannot be enqueued again, so a fresh clone becomes currentCall.
            cloneNativeCall()
            // Clearing the history lets PREPARED pass again as the first status.
            postedStatuses.clear()
            // This must be reset before enqueue(), which returns early while the call is canceled.
            canceled = false
            enqueue(callback)
        }
    }

    fun enqueue(callback: CallStatusListener<T>) = synchronized(calls) {

        if (canceled) {
            if (isNeedToBeCalledImmediately()) {
                callback.onChanged(this, CallStatusListener.CallStatus.FAILED, null, CallCanceledError())
            } else {
                mainThreadHandler.post {
                    callback.onChanged(this, CallStatusListener.CallStatus.FAILED, null, CallCanceledError())
                }
            }
            return@synchronized
        }

        outerCallback = callback

        val handler = NetworkCallHandler(
            zentarixNetworkSdk,
            this,
            log
        )

        // PREPARED is posted before the request starts, so it is always the first status. The
        // timeout is registered only after enqueueing.
        postStatus(CallStatusListener.CallStatus.PREPARED)
        doEnqueue(handler)
        zentarixNetworkSdk.callsTimeoutHandler.handleCall(this)
    }

    /**
     * Blocks until a completion status arrives. Statuses from OkHttp threads are delivered through
     * the main looper, so this returns only when the main thread is free to run them.
     */
    fun execute(): T {
        val lock = CountDownLatch(1)
        var execResult: T? = null
        var execError: NetworkError? = null
        enqueue(object : CallStatusListener<T> {
            override fun onChanged(
                call: NetworkCall<T>,
                status: CallStatusListener.CallStatus,
                value: T?,
                error: NetworkError?
            ) {
                when (status) {
                    CallStatusListener.CallStatus.FAILED -> {
                        execError = error
                        lock.countDown()
                    }
                    CallStatusListener.CallStatus.SUCCEEDED -> {
                        execResult = value
                        lock.countDown()
                    }
                    else -> {
                    }
                }
            }
        })

        lock.await()
        // FAILED is thrown as the error. SUCCEEDED with an empty body returns null cast to T.
        execError?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return execResult as T
    }

    suspend fun executeAsync(): T {
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                // Cancelling the coroutine also cancels the network call.
                if (it is CancellationException) {
                    this@NetworkCall.cancel()
                }
            }

            // Ensures the continuation is resumed at most once, even if more than one completion
            // reaches this listener.
            val ab = AtomicBoolean(false)
            enqueue(object : CallStatusListener<T> {
                override fun onChanged(
                    call: NetworkCall<T>,
                    status: CallStatusListener.CallStatus,
                    value: T?,
                    error: NetworkError?
                ) {
                    // A continuation whose coroutine is no longer active is not resumed.
                    if (!continuation.context.isActive)
                        return

                    if (!status.isCompleted || !ab.compareAndSet(false, true))
                        return

                    when (status) {
                        CallStatusListener.CallStatus.FAILED -> {
                            continuation.resumeWithException(
                                error ?: RuntimeException("Call failed")
                            )
                        }
                        CallStatusListener.CallStatus.SUCCEEDED -> {
                            @Suppress("UNCHECKED_CAST")
                            continuation.resume(value as T)
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    fun postUnexpectedAccessTokenUpdate(error: NetworkError) {
    }

    companion object {
        // Timeout for synchronous calls
        val SYNC_CALL_TIMEOUT = ZentarixNetworkSdk.modifiedTimeout(2).inWholeMilliseconds

        private fun <T> proceedStatus(
            status: CallStatusListener.CallStatus,
            value: T?,
            error: NetworkError?,
            call: NetworkCall<T>,
            listener: CallStatusListener<T>
        ) {
            val statusLog: String = when (status) {
                CallStatusListener.CallStatus.PREPARED -> "proceed: $status"
                CallStatusListener.CallStatus.SUCCEEDED -> "proceed: $status, value: $value"
                CallStatusListener.CallStatus.FAILED -> {
                    "proceed: $status, error: $error, message: ${error?.message}"
                }
            }

            synchronized(call.calls) {
                call.log.debug("${call}::${call.calls.size}::${call.currentCall.request().url}; $statusLog")
            }

            @Suppress("UNCHECKED_CAST")
            call.zentarixNetworkSdk.globalCallObservable.innerListener.onChanged(
                call as NetworkCall<Any?>,
                status,
                value,
                error
            )

            listener.onChanged(call, status, value, error)
        }
    }
}
