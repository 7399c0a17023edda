/*
 * Computes lowercase hex SHA-256 digests of a package's signing certificates. getSignatureHash
 * picks the API path by SDK level and returns the first hash. It returns "NO_SIGN" when any
 * exception occurs or no hash is found. sha256Hex does all the hashing.
 */
@file:JvmName("PackageSignatures")
@file:Suppress("TooManyFunctions", "DEPRECATION")

package ru.telvolin.sso.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * With multiple signers, only the current signers are hashed; otherwise the whole certificate
 * history is. A null signingInfo gives an empty list.
 */
fun getSigningCertHashes(context: Context, packageName: String): List<String> = context.packageManager.getPackageInfo(
    packageName,
    PackageManager.GET_SIGNING_CERTIFICATES
).signingInfo?.let { signingInfo ->
    if (signingInfo.hasMultipleSigners()) {
        signingInfo.apkContentsSigners
    } else {
        signingInfo.signingCertificateHistory
    }
}?.mapNotNull { it.toByteArray().sha256Hex() }?.toList().orEmpty()

fun Context.getSignatureHash(pkg: String) = try {
    val hashList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getSigningCertHashes(this, pkg)
    } else {
        // This pre-P path uses GET_SIGNATURES, which is deprecated; the file-level suppression
        // covers that.
        packageManager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES)
            .signatures?.map { it.toByteArray().sha256Hex() }?.filterNotNull().orEmpty()
    }
    hashList.firstOrNull()
} catch (e: Exception) {
    // Any failure, such as an unknown package, becomes null here, and the elvis below turns it
    // into "NO_SIGN".
    null
} ?: "NO_SIGN"

fun String.sha256OfString(): String? = toByteArray(Charsets.UTF_8).sha256Hex()

/**
 * Never actually returns null. If SHA-256 is missing, the error is logged and an empty string is
 * returned.
 */
fun ByteArray.sha256Hex(): String? {
    val hexString = StringBuffer()
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.reset()
        digest.update(this)
        val messageDigest = digest.digest()
        for (element in messageDigest) {
            // The mask reads the byte as unsigned: byte -1 gives "ff", and byte 5 gives "5", which
            // is padded to "05". A full digest is therefore 64 characters.
            val h = Integer.toHexString(0xFF and element.toInt())
            if (h.length == 1) {
                hexString.append('0')
            }
            hexString.append(h)
        }
    } catch (e: NoSuchAlgorithmException) {
        AccountGlobals.logger?.log(SSOLog.Error("Error on get sha256", SSOLogCategory.SYSTEM, e))
    }
    return hexString.toString().replace(":", "").lowercase()
        .trim()
}
