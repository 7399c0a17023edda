package ru.telvolin.push.data.network.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.telvolin.push.data.model.CachedToken
import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle

/**
 * Request body for registering a token. The platform token is always sent under the
 * "firebaseToken" key, whatever the platform is.
 */
data class CreateTokenRequest(
        @SerializedName("firebaseToken")
        @Expose
        val platformToken: String,
        @SerializedName("idToken")
        @Expose
        val idToken: String,
        @SerializedName("app")
        @Expose
        val app: String = "",
        @SerializedName("platform")
        @Expose
        val platform: String? = null,
        @SerializedName("installation")
        @Expose
        val installation: InstallationData? = null
) {
    /**
     * Combines all five properties with the usual 31 multiplier; a null platform or installation
     * adds 0. Equals is the generated one, so both cover the same fields.
     */
    override fun hashCode(): Int {
        var result = platformToken.hashCode()
        result = 31 * result + idToken.hashCode()
        result = 31 * result + app.hashCode()
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (installation?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Assemble instance of [CreateTokenRequest] from token bundle for the FCM platform.
         * @return instance of [CreateTokenRequest] or null if there is no FCM token or
         *  if the id token is missing or expired.
         */
        @Deprecated(
                "Deprecated in SDK",
                ReplaceWith("fun fromTokensBundle(bundle: TokensBundle, platform: Platform): CreateTokenRequest?")
        )
        fun fromTokensBundle(
                bundle: TokensBundle,
                installation: InstallationData?
        ): CreateTokenRequest? {
            // Always uses FCM, so it returns null when the bundle has no FCM token.
            return fromTokensBundle(bundle, Platform.FCM, installation)
        }

        /**
         * Assemble instance of [CreateTokenRequest] from token bundle for the given platform.
         * @return instance of [CreateTokenRequest] or null if there is no token for the platform or
         *  if the id token is missing or expired.
         */
        fun fromTokensBundle(
                bundle: TokensBundle,
                platform: Platform,
                installation: InstallationData?
        ): CreateTokenRequest? {
            // Checked before the platform token, but either one being missing gives null.
            val idToken: CachedToken = bundle.idToken ?: return null
            val fcmToken: CachedToken = when (platform) {
                Platform.FCM -> bundle.fcmToken
                Platform.MPS -> bundle.mpsToken
                // The bundle has no HSM token, so HSM always leads to null.
                Platform.HSM -> null
            } ?: return null

            // Expiry is checked only after both tokens are found.
            if (idToken.isExpired()) return null

            return CreateTokenRequest(
                    platformToken = fcmToken.data,
                    idToken = idToken.data,
                    app = bundle.clientAppName,
                    platform = platform.name,
                    installation = installation
            )
        }
    }
}
