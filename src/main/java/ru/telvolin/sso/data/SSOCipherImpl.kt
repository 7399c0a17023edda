/*
 * Adapts the shared encrypt and decrypt helpers to SSOCipher: a failed decryption becomes null,
 * while an encryption error reaches the caller.
 */
package ru.telvolin.sso.data

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

class SSOCipherImpl : SSOCipher {

    override fun decrypt(cipherText: String): String? {
        return try {
            ru.telvolin.sso.utils.decrypt(cipherText)
        } catch (e: Exception) {
            // The logger may be unset, in which case the failure leaves no trace and the caller
            // only sees null.
            AccountGlobals.logger?.log(
                SSOLog.Error(
                    "[SSOCipher] Error on decrypt cipher text: ${e.message}",
                    SSOLogCategory.SYSTEM,
                    e
                )
            )
            return null
        }
    }

    override fun encrypt(text: String): String {
        return ru.telvolin.sso.utils.encrypt(text)
    }

}
