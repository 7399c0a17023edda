/*
 * Turns a Lottie task into a suspend call that returns the result, or null on failure; the
 * isCompleted checks keep it from resuming twice.
 */
package ru.landedex.sossdk.controls.sos

import com.airbnb.lottie.LottieTask
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun <T> LottieTask<T>.await(): T? = suspendCancellableCoroutine { cont ->
    addListener { if (!cont.isCompleted) cont.resume(it) }
    addFailureListener { if (!cont.isCompleted) cont.resume(null) }
}
