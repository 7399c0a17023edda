/*
 * Builds the body of a token save call from a TokensBundle. The companion's factory picks the
 * bundle's token for the requested platform, requires a present and unexpired id token, and wraps
 * the single platform token in a one-element tokens array. The companion also holds messages keyed
 * by response status code, plus a separate fallback message.
 */
package ru.telvolin.push.data.network.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.telvolin.push.data.model.CachedToken
import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.PlatformToken
import ru.telvolin.push.data.model.TokensBundle

class TokenSaveRequest(
    @SerializedName("tokens")
    @Expose
    val tokens: Array<PlatformToken>,
    @SerializedName("idToken")
    @Expose
    val idToken: String,
    @SerializedName("app")
    @Expose
    val app: String = "",
    @SerializedName("installation")
    @Expose
    val installation: InstallationData? = null
) {
    companion object {

        /**
         * Assemble instance of [TokenSaveRequest] from token bundle for the given platform.
         * @return instance of [TokenSaveRequest] or null if there is no token for the platform or
         *  if the id token is missing or expired.
         */
        fun fromTokensBundle(
            bundle: TokensBundle,
            platform: Platform,
            installation: InstallationData? = null
        ): TokenSaveRequest? {
            // HSM maps to null, so an HSM request always yields null; the platform token is
            // checked before the id token.
            val fcmToken: CachedToken = when (platform) {
                Platform.FCM -> bundle.fcmToken
                Platform.MPS -> bundle.mpsToken
                Platform.HSM -> null
            } ?: return null

            val idToken = bundle.idToken ?: return null

            //check idToken expiration date
            if (idToken.isExpired()) return null

            // Each request carries exactly one PlatformToken, which pairs the token data with the
            // enum name; for example, Platform.MPS sends "MPS".
            val platformTokens = arrayOf(PlatformToken(fcmToken.data, platform.name))
            return TokenSaveRequest(
                tokens = platformTokens,
                idToken = idToken.data,
                app = bundle.clientAppName,
                installation = installation
            )
        }

        val errors = mapOf(200 to "Success",
            400 to "Incorrect request body",
            403 to "Invalid idToken",
            500 to "Internal server error")
        /**
         * Kept apart from the errors map so that codes other than 200, 400, 403 and 500 have a
         * message to use.
         */
        const val UNKNOWN_ERROR = "Unknown error occurred"
    }
}
