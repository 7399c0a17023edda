package ru.telvolin.sso.usecases

/** The token of this app's current account. */
interface LocalAccountStore {
    /** Null when no account is signed in. */
    var localAccount: String?

    fun hasAccount(firstOnly: Boolean): Boolean
}
