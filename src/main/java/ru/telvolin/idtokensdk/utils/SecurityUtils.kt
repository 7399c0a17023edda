/*
 * Encrypts and decrypts strings with an AES/CBC/PKCS7 key held in the Android keystore under one
 * alias, creating that key the first time any call needs it. Each encrypted string has three parts
 * in order: the Base64 IV, a "]" separator, then the Base64 ciphertext. Standard Base64 never
 * produces "]", so decrypt can split on the first separator and recover the IV that encrypt used.
 */
package ru.telvolin.idtokensdk.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object SecurityUtils {

    private const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    private const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
    private const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
    private const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
    private const val ENTRY_ALIAS = "sso_secret"
    private val keyStore =
        (KeyStore.getInstance("AndroidKeyStore").apply { load(null) })
    private const val IV_SEPARATOR = "]"

    /**
     * The cipher is initialised without an IV, so the provider picks one. It is read back from
     * cipher.iv and written in front of the ciphertext, because decrypt must pass the same IV.
     * toByteArray uses UTF-8, the same charset that decrypt's String constructor assumes.
     */
    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getKey())
        return Base64.encodeToString(cipher.iv, Base64.NO_WRAP) +
            IV_SEPARATOR +
            Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String): String {
        val fields =
            cipherText.split(
            IV_SEPARATOR,
            limit = 2,
        )
        // A string with no "]" splits into a single field and is rejected here, before any Base64
        // decoding. A wrong key, a wrong IV or corrupt data instead fails later, in doFinal.
        if (fields.size != 2) {
            throw IllegalStateException("Bad encrypted string")
        }
        val iv = Base64.decode(fields[0], Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, getKey(), IvParameterSpec(iv))
        val encryptedByteArray = cipher.doFinal(Base64.decode(fields[1], Base64.NO_WRAP))
        return String(encryptedByteArray)
    }

    /**
     * A missing alias gives a null entry. An entry that is not a SecretKeyEntry is mapped to null
     * by the safe cast. In both cases a new key is generated under the same alias.
     */
    private fun getKey(): SecretKey {
        val existingKey =
            keyStore.getEntry(ENTRY_ALIAS, null)
                ?.let { (it as? KeyStore.SecretKeyEntry) }
                ?.secretKey

        return existingKey ?: createKey()
    }

    private fun createKey(): SecretKey {
        return createKeyAfter23()
    }

    /**
     * A key generated from a KeyGenParameterSpec is stored in the AndroidKeyStore under
     * ENTRY_ALIAS, so later getKey calls find it there. Its block mode and padding match
     * TRANSFORMATION, which lets Cipher.init accept the key.
     */
    private fun createKeyAfter23(): SecretKey {
        val keyGenerator =
            KeyGenerator.getInstance(
            ALGORITHM,
        )
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                ENTRY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(PADDING)
                .setUserAuthenticationRequired(false)
                .setRandomizedEncryptionRequired(false)
                .build(),
        )
        return keyGenerator.generateKey()
    }

    private fun createKeyBefore23(): SecretKey {
        val defaultPassword = "<default-passwd>".toByteArray(Charsets.UTF_8)
        return SecretKeySpec(defaultPassword, ALGORITHM)
    }
}
