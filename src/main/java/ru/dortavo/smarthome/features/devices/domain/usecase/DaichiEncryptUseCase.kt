/*
 * Encrypts text with AES in CBC mode with PKCS5 padding, using a Base64-decoded key and an initial
 * vector forced to 16 characters, and returns the ciphertext as a Base64 string, or null on any
 * failure.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

@Suppress("MagicNumber")
class DaichiEncryptUseCase @Inject constructor() {

	private companion object {
		private const val TRANSFORMATION_TYPE = "AES/CBC/PKCS5Padding"
		private const val ALGORITHM = "AES"
		private const val DEFAULT_VECTOR_LENGTH = 16
		private const val ADDITIONAL_SYMBOL = '0'
	}

	fun encrypt(textToEncrypt: String, key: String, vector: String) = try {
		val cipher = Cipher.getInstance(TRANSFORMATION_TYPE)
		// The key arrives Base64-encoded
		val skeySpec = SecretKeySpec(Base64.decode(key.toByteArray(Charsets.UTF_8), Base64.DEFAULT), ALGORITHM)
		val iv = IvParameterSpec(getInitialVector(vector).toByteArray(Charsets.UTF_8))
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
		String(
			bytes = Base64.encode(
				cipher.doFinal(textToEncrypt.toByteArray(Charsets.UTF_8)),
				Base64.DEFAULT
			),
			charset = Charsets.UTF_8
		)
	} catch (_: Exception) {
		// Any exception, such as a decoded key that is not 16, 24 or 32 bytes, yields null, so
		// callers must handle null.
		null
	}

	/**
	 * Truncates to the first 16 characters or pads the end with '0', so "abc" becomes "abc"
	 * followed by thirteen zeros.
	 */
	private fun getInitialVector(vector: String): String {
		val size = vector.length
		return when {
			size > DEFAULT_VECTOR_LENGTH -> {
				vector.substring(0, DEFAULT_VECTOR_LENGTH)
			}
			else -> {
				vector.padEnd(
					DEFAULT_VECTOR_LENGTH,
					ADDITIONAL_SYMBOL
				)
			}
		}
	}
}
