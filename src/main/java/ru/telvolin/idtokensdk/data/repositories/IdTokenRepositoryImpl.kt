/*
 * Persists the ID token and the time of its last validation check in SharedPreferences, passing
 * the token string through SecurityUtils.encrypt before writing and SecurityUtils.decrypt after
 * reading.
 */
package ru.telvolin.idtokensdk.data.repositories

import android.content.SharedPreferences
import android.util.Log
import ru.telvolin.idtokensdk.domain.model.IdToken
import ru.telvolin.idtokensdk.domain.repositories.IdTokenRepository
import ru.telvolin.idtokensdk.utils.SecurityUtils

class IdTokenRepositoryImpl(private val sp: SharedPreferences) : IdTokenRepository {
    companion object {
        private const val ID_TOKEN_KEY = "IdTokenRepositoryImpl::idToken"
        private const val LAST_TIME_KEY = "IdTokenRepositoryImpl::lastTimeCheck"
    }

    override var idToken: IdToken?
        get() {
            // Any failure while decrypting or building IdToken is logged and reported as no token,
            // so callers fetch a fresh one; a payload whose tokenName is not id_token makes the
            // IdToken constructor throw.
            try {
                val token = sp.getString(ID_TOKEN_KEY, null) ?: return null
                return IdToken(SecurityUtils.decrypt(token))
            } catch (ex: Exception) {
                Log.e("IDTokenSDK", "Error on get id token from shared prefs", ex)
                return null
            }
        }
        set(value) {
            // Assigning null puts a null string, which removes the key; apply writes in the
            // background.
            sp.edit()
                .putString(ID_TOKEN_KEY, value?.let { SecurityUtils.encrypt(it.token) })
                .apply()
        }
    override var lastTimeCheck: Long
        get() = sp.getLong(LAST_TIME_KEY, 0)
        set(value) {
            sp.edit()
                .putLong(LAST_TIME_KEY, value)
                .apply()
        }
}
