/*
 * Wraps one status report of a NetworkCall as a typed value. valueOf picks the subclass for a
 * CallStatus, and post replays the stored fields into a CallStatusListener in the same shape as a
 * live update.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus

/**
 * The private constructor limits states to the three nested classes, each fixing its status and
 * clearing the field that does not apply.
 */
sealed class NetworkCallState<T> private constructor(
    val call: NetworkCall<T>?,
    val status: CallStatus,
    val v: T?,
    val e: NetworkError?,
) {
    fun getOrNull(): T? = v

    class Prepared<T>(
        call: NetworkCall<T>?,
    ) : NetworkCallState<T>(
        call = call,
        status = CallStatus.PREPARED,
        v = null,
        e = null
    )

    class Succeeded<T>(
        call: NetworkCall<T>?,
        value: T?,
    ) : NetworkCallState<T>(
        call = call,
        status = CallStatus.SUCCEEDED,
        v = value,
        e = null
    ) {
        /**
         * Throws NullPointerException when the call succeeded with a null value; getOrNull suits
         * nullable results.
         */
        val value: T
            get() = getOrNull()!!
    }

    class Failed<T>(
        call: NetworkCall<T>?,
        error: NetworkError?,
    ) : NetworkCallState<T>(
        call = call,
        status = CallStatus.FAILED,
        v = null,
        e = error
    ) {
        /**
         * Throws NullPointerException when the failure carried no error.
         */
        val error: NetworkError
            get() = e!!
    }

    fun post(listener: CallStatusListener<T>) {
        listener.onChanged(call, status, v, e)
    }

    companion object {
        fun <T> valueOf(
            call: NetworkCall<T>?,
            status: CallStatus,
            value: T?,
            error: NetworkError?,
        ): NetworkCallState<T> = when (status) {
            CallStatus.PREPARED -> Prepared(
                call = call
            )
            CallStatus.SUCCEEDED -> Succeeded(
                call = call,
                value = value
            )
            CallStatus.FAILED -> Failed(
                call = call,
                error = error
            )
        }
    }
}
