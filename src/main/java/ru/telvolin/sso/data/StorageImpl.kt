/*
 * Keeps the local account encrypted in SharedPreferences and holds its decrypted form in memory,
 * while master_sha is stored as plain text and never cached.
 */
package ru.telvolin.sso.data

import android.content.SharedPreferences

class StorageImpl(
        private val sp: SharedPreferences,
        private val cipher: SSOCipher
) : Storage {

    private var _localAccount: String? = null

    override fun getLocalAccount(): String? {

        // A null cache forces a re-read, so an absent or undecryptable value is fetched again on
        // every call.
        if (_localAccount == null)
            _localAccount = sp.getString("local_account", null)?.let {
                cipher.decrypt(it)
            }

        return _localAccount

    }

    override fun getMasterSha(): String? {
        return sp.getString("master_sha", null)
    }

    override fun setLocalAccount(value: String?) {
        // The cache is set before the asynchronous apply(), and a null value removes the stored
        // key.
        _localAccount = value
        sp.edit().putString(
            "local_account",
            value?.let { cipher.encrypt(it) }
        ).apply()
    }

    override fun setMasterSha(value: String?) {
        sp.edit().putString("master_sha", value).apply()
    }

}
