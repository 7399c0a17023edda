package ru.telvolin.sso.account

/** Result of an asynchronous SDK call. */
interface SSOCallback<T> {
    fun onComplete(result: T)

    fun onError(t: Throwable)
}

/** Completion of an SDK call that returns nothing. */
interface SSOCompletable {
    fun onComplete()

    fun onError(e: Exception)
}
