package ru.telvolin.push.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The push transports a token can belong to. */
enum class Platform { FCM, MPS, HSM }

/** A token as kept by the SDK; expiresAt is epoch millis, 0 for a token that does not expire. */
data class CachedToken(
    val data: String,
    val expiresAt: Long = 0L,
) {
    fun isExpired(now: Long = System.currentTimeMillis()): Boolean = expiresAt in 1..now
}

/** The tokens the SDK sends to its server: the user's id token and each transport's token. */
data class TokensBundle(
    val idToken: CachedToken?,
    val fcmToken: CachedToken?,
    val mpsToken: CachedToken?,
    val clientAppName: String,
) {
    companion object {
        private const val SHOWN_CHARS = 6

        /** A token shortened for the log: its first and last characters only. */
        fun getFormatted(token: String?): String = when {
            token == null -> "null"
            token.length <= SHOWN_CHARS * 2 -> "***"
            else -> token.take(SHOWN_CHARS) + "..." + token.takeLast(SHOWN_CHARS)
        }
    }
}

/** One transport token in a save request. */
data class PlatformToken(
    @SerializedName("token") @Expose val token: String,
    @SerializedName("platform") @Expose val platform: String,
)

/** Details of this app installation sent along with the tokens; the callers set none yet. */
class InstallationData
