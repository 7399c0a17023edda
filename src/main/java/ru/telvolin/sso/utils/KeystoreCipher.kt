/*
 * Encrypts strings with an AES key kept in the Android keystore under one alias and decrypts them
 * again. The stored form is the Base64 IV, then "]", then the Base64 ciphertext. Both directions
 * get the key through getOrCreateKey, so whichever call comes first creates the key. The keystore
 * is loaded once, when the file's statics are first used.
 */
@file:JvmName("KeystoreCipher")

package ru.telvolin.sso.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

private const val KEYSTORE = "AndroidKeyStore"
private const val ALIAS = "sso_secret"

/**
 * The keystore must be loaded before getEntry can read any entry.
 */
private val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }

/**
 * The IV chosen during init is read back from cipher.iv and stored in front of the ciphertext. "]"
 * never occurs in Base64 output, so decrypt can split on it safely.
 */
fun encrypt(text: String): String =
    Cipher.getInstance("AES/CBC/PKCS7Padding").also { it.init(Cipher.ENCRYPT_MODE, getOrCreateKey()) }.let { cipher ->
        Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + "]" + Base64.encodeToString(cipher.doFinal(text.encodeToByteArray()), Base64.NO_WRAP)
    }

fun decrypt(cipherText: String): String {
    // Because of limit 2, only the first "]" splits. Input with no "]" fails the check with
    // IllegalStateException.
    val parts = cipherText.split("]", limit = 2)
    check(parts.size == 2) { "Bad encrypted string" }

    val iv = Base64.decode(parts[0], Base64.NO_WRAP)
    val encrypted = Base64.decode(parts[1], Base64.NO_WRAP)

    return Cipher.getInstance("AES/CBC/PKCS7Padding")
        .also { it.init(Cipher.DECRYPT_MODE, getOrCreateKey(), IvParameterSpec(iv)) }
        .doFinal(encrypted)
        .decodeToString()
}

/**
 * If the alias holds no secret-key entry, or holds another entry type, a new AES key is made. Its
 * spec allows only CBC with PKCS7 and accepts IVs passed in by the caller.
 */
private fun getOrCreateKey(): SecretKey =
    (keyStore.getEntry(ALIAS, null) as? KeyStore.SecretKeyEntry)?.secretKey ?: run {
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).apply {
            init(
                KeyGenParameterSpec.Builder(
                    ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(false)
                    .setRandomizedEncryptionRequired(false)
                    .build()
            )
        }.generateKey()
    }
