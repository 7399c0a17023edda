package ru.telvolin.sso.account

/** Hands a received token to the callback (posted to the main thread). */
internal class SuccessCallbackTask(
    private val token: String,
    private val callback: SSOCallback<String>,
) : () -> Unit {
    override fun invoke() {
        callback.onComplete(token)
    }
}

/** Orders accounts by issue time, oldest first. */
internal class AccountSortComparator : Comparator<ru.telvolin.sso.data.SSOAccount> {
    override fun compare(first: ru.telvolin.sso.data.SSOAccount, second: ru.telvolin.sso.data.SSOAccount) =
        first.iat.compareTo(second.iat)
}
