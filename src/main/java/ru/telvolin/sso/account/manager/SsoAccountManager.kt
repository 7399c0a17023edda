package ru.telvolin.sso.account.manager

/**
 * Key-value data of the shared sign-in account, wherever it lives (system AccountManager,
 * another app's provider, or nowhere).
 */
interface SsoAccountManager {
    fun getUserData(key: String): String?

    fun setUserData(key: String, value: String?)

    fun get(key: String): String? = getUserData(key)

    fun set(key: String, value: String?) = setUserData(key, value)

    fun getString(key: String): String? = getUserData(key)

    fun setString(key: String, value: String?) = setUserData(key, value)

    fun putString(key: String, value: String?) = setUserData(key, value)

    fun loadValue(key: String): String? = getUserData(key)

    fun saveValue(key: String, value: String?) = setUserData(key, value)
}

/** Finds the [SsoAccountManager] to use. */
interface StorageProvider
