/*
 * Describes one SSO authorization attempt and turns it into the authorize URL for the auth form.
 * The primary constructor takes every field. The secondary one reads emailLogin from the current
 * account config (false when there is none) and leaves both hints null. The prompt, deviceId and
 * the two hints are mutable and are read each time buildUrl builds, unless cachedUrl is set. In
 * that case buildUrl returns the stored string and ignores every other field.
 */
package ru.telvolin.sso.network

import android.net.Uri
import ru.telvolin.sso.account.AccountGlobals
import java.util.Date

/**
 * AuthRequest used for SSO authorization.
 *
 * @param clientId Application client id.
 * @param idToken ID token passed to the auth server as a hint.
 * @param redirectUri Where the authorization result code is received.
 * @param scopes Requested scopes, added to the default ones.
 * @param theme Theme for the auth form. Null means the parameter is not added to the URL.
 * @param state State passed to the auth server.
 * @param msisdn Account name for the auth form.
 * @param emailLogin enable email login
 * @param language enable language preference
 *
 */
class AuthRequest(
    val clientId: String,
    val idToken: String?,
    val redirectUri: String,
    val scopes: List<String>,
    val theme: String?,
    val state: String?,
    val msisdn: String?,
    val mode: String?,
    val emailLogin: Boolean,
    val language: String?,
    val service: String?,
    val tid: String?,
    var hheHint: String? = null,
    var ipTomsHint: String? = null,
) {
    // Email login is taken from the current account config
    constructor(
        clientId: String,
        idToken: String?,
        redirectUri: String,
        scopes: List<String>,
        theme: String?,
        state: String?,
        msisdn: String? = null,
        mode: String?,
        language: String?,
        service: String?,
        tid: String?,
    ) : this(
        clientId,
        idToken,
        redirectUri,
        scopes,
        theme,
        state,
        msisdn,
        mode,
        AccountGlobals.accountConfig?.isEmailAllowed ?: false,
        language,
        service,
        tid,
        null,
        null
    )

    /** Creation time in milliseconds. */
    val createdAt: Long = Date().time
    var prompt: String? = null
    var deviceId: String? = null
    /**
     * When non-null, buildUrl returns this string unchanged. Nothing in this class assigns it.
     */
    var cachedUrl: String? = null

    fun buildUrl(): String = cachedUrl ?: let {
        // Requested scopes are de-duplicated with toSet and added to SSOM_SET. For example,
        // requested [a, a, b] contributes a and b once each to the space-joined scope value.
        val scope = NetworkConstants.SSOM_SET + scopes.toSet()

        val uriBuilder = Uri.Builder()
        uriBuilder.scheme("https")
        // encodedAuthority takes the authority as-is, without encoding. Path segments come from
        // AccountGlobals when set, else from the default AUTH_PATHS.
        uriBuilder.encodedAuthority(AccountGlobals.authority)
        (AccountGlobals.pathSegments ?: NetworkConstants.AUTH_PATHS).forEach { path ->
            uriBuilder.appendPath(path)
        }

        // appendQueryParameter encodes the space separators, so all scopes travel in one
        // parameter.
        uriBuilder.appendQueryParameter("scope", scope.joinToString(" "))
        uriBuilder.appendQueryParameter("redirect_uri", redirectUri)
        // Each nullable field is appended only when non-null, so a missing value adds no empty
        // parameter.
        state?.let { uriBuilder.appendQueryParameter("state", it) }
        uriBuilder.appendQueryParameter("client_id", clientId)
        theme?.let { uriBuilder.appendQueryParameter("theme", it) }
        uriBuilder.appendQueryParameter(
            "response_type",
            "code"
        )
        // emailLogin is sent only as true; false omits the parameter entirely.
        if (emailLogin) {
            uriBuilder.appendQueryParameter("emailLogin", "true")
        }
        if (language != null) {
            uriBuilder.appendQueryParameter("lng", language)
        }
        idToken?.let { uriBuilder.appendQueryParameter("idt_token_hint", it) }
        deviceId?.let { uriBuilder.appendQueryParameter("device_id", it) }
        mode?.let { uriBuilder.appendQueryParameter("mode", it) }
        service?.let { uriBuilder.appendQueryParameter("service", it) }
        tid?.let { uriBuilder.appendQueryParameter("tid", it) }
        prompt?.let { uriBuilder.appendQueryParameter("prompt", it) }
        hheHint?.let { uriBuilder.appendQueryParameter("hhe_hint", it) }
        ipTomsHint?.let { uriBuilder.appendQueryParameter("iptoms_hint", it) }
        // login_hint is sent only when there is no ID token, so msisdn is dropped whenever idToken
        // is present.
        if (idToken == null) {
            msisdn?.let { uriBuilder.appendQueryParameter("login_hint", it) }
        }
        // The built string is not stored in cachedUrl, so later calls rebuild it from the current
        // field values.
        uriBuilder.build().toString()
    }

    /**
     * Compares the constructor fields, including emailLogin and both hints. It ignores createdAt,
     * prompt, deviceId and cachedUrl, so two requests created at different times with different
     * device ids are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthRequest) return false

        if (clientId != other.clientId) return false
        if (idToken != other.idToken) return false
        if (redirectUri != other.redirectUri) return false
        // Scopes are compared as lists, so order and duplicates matter here even though the built
        // URL ignores duplicates.
        if (scopes != other.scopes) return false
        if (theme != other.theme) return false
        if (state != other.state) return false
        if (msisdn != other.msisdn) return false
        if (mode != other.mode) return false
        if (emailLogin != other.emailLogin) return false
        if (language != other.language) return false
        if (service != other.service) return false
        if (tid != other.tid) return false
        if (hheHint != other.hheHint) return false
        if (ipTomsHint != other.ipTomsHint) return false
        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, with null contributing 0,
     * so equal requests hash alike. Because hheHint and ipTomsHint are var, changing them alters
     * the hash of a request already held in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = clientId.hashCode()
        result = 31 * result + (idToken?.hashCode() ?: 0)
        result = 31 * result + redirectUri.hashCode()
        result = 31 * result + scopes.hashCode()
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (msisdn?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + emailLogin.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        result = 31 * result + (tid?.hashCode() ?: 0)
        result = 31 * result + (hheHint?.hashCode() ?: 0)
        result = 31 * result + (ipTomsHint?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fields that equals compares, with idToken shown under the label token.
     */
    override fun toString(): String {
        return "AuthRequest(clientId=$clientId, token=$idToken, redirectUri=$redirectUri, scopes=$scopes, theme=$theme, state=$state, msisdn=$msisdn, mode=$mode, emailLogin=$emailLogin, language=$language, service=$service, tid=$tid, hheHint=$hheHint, ipTomsHint=$ipTomsHint)"
    }
}
