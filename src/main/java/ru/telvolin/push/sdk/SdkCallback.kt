package ru.telvolin.push.sdk

/** The result of an SDK call that answers later. */
interface SdkCallback<T> {
    fun onSuccess(result: T)
    fun onError(error: String)
}
