package ru.telvolin.sso.data

/** The SDK's own small key store (local account token, master app signature). */
interface Storage {
    fun getLocalAccount(): String?
    fun setLocalAccount(value: String?)
    fun getMasterSha(): String?
    fun setMasterSha(value: String?)
}

/** Encrypts what Storage keeps; decrypt gives null for text it cannot read. */
interface SSOCipher {
    fun encrypt(text: String): String
    fun decrypt(cipherText: String): String?
}

/** Package signatures allowed to read the accounts. */
interface SSOSignWhiteList {
    fun contains(sign: String): Boolean
}

/** Installed apps that carry the sign-in SDK. */
interface SSOAppsProvider {
    fun provide(): List<ru.telvolin.sso.data.model.SSOApplicationInfo>
}
