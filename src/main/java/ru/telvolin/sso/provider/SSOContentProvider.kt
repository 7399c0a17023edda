/*
 * Lets other apps read and write the user data of one shared account through a content provider,
 * but only if their signature hash is on a whitelist. onCreate must run first, because it sets up
 * the whitelist, the AccountManager, the account and the UriMatcher that the other methods use.
 * For insert and query, the caller is checked first, then the URI is matched. Insert stores the
 * value column under the key named by the last path segment, and query reads that key back as a
 * one-row ListCursor. A ping URI can answer with a one-row cursor when pinging is enabled.
 */
package ru.telvolin.sso.provider

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.content.UriMatcher
import kotlin.properties.Delegates

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.SSOSignWhiteList
import ru.telvolin.sso.data.SSOSignWhiteListImpl
import ru.telvolin.sso.data.local.DatabaseHelper
import ru.telvolin.sso.data.local.SignWriter
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.utils.getSignatureHash
import ru.telvolin.sso.utils.SsoUtils

/**
 * Provides SSO client apps with access to SSO service app's account.
 */
class SSOContentProvider : ContentProvider() {

    /**
     * Holds the signature hashes checked by isCallerAllowed; reading it before onCreate assigns it
     * throws.
     */
    private var signWhiteList: SSOSignWhiteList by Delegates.notNull()

    lateinit var am: AccountManager
    lateinit var account: Account
    lateinit var authority: String
    lateinit var contentUri: Uri
    lateinit var uriMatcher: UriMatcher

    override fun onCreate(): Boolean {
        val tlsProvider = AccountGlobals.tlsProvider

        // Assigned before the null check, so AccountGlobals receives the context even when
        // onCreate then returns false.
        AccountGlobals.context = context
        val context = context ?: return false

        signWhiteList = SSOSignWhiteListImpl(context, SignWriter(DatabaseHelper(context)))
        am = AccountManager.get(context)
        account = AccountGlobals.account
        authority = "${context.packageName}.sso.provider"
        contentUri = Uri.parse("content://${context.packageName}.sso.provider/accounts")
        // The ping path is added before the wildcard because UriMatcher takes the first matching
        // child in insertion order; swapped, accounts/ping would be read as ACCOUNT_ID with key
        // ping.
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, "accounts", ACCOUNT)
            addURI(authority, "accounts/ping", PING)
            addURI(authority, "accounts/*", ACCOUNT_ID)
        }

        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val tlsProvider = AccountGlobals.tlsProvider
        // The logged permission result is computed separately from the check below, so the
        // signature lookup runs twice per call.
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                "[SSOContentProvider] insert " +
                    "from ${this.callingPackage}, is allowed ${isCallerAllowed()}",
                SSOLogCategory.SYSTEM
            )
        )

        if (!isCallerAllowed()) {
            return null
        }

        // For example, accounts/token with a value column stores that string under the key token
        // and returns contentUri/token; if the column is absent, the value passed to setUserData
        // is null.
        return if (values != null && uriMatcher.match(uri) == ACCOUNT_ID) {
            val id = uri.lastPathSegment ?: return null
            val value = values.getAsString(COL_VALUE)
            am.setUserData(account, id, value)
            Uri.parse("$contentUri/$id")
        } else {
            null
        }
    }

    override fun query(uri: Uri, projection: Array<out String?>?, selection: String?, selectionArgs: Array<out String?>?, sortOrder: String?): Cursor? {
        val tlsProvider = AccountGlobals.tlsProvider
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                "[SSOContentProvider] query $uri " +
                    "from ${this.callingPackage}, allowed ${isCallerAllowed()}",
                SSOLogCategory.SYSTEM
            )
        )

        if (!isCallerAllowed()) {
            return null
        }

        return when (uriMatcher.match(uri)) {
            ACCOUNT_ID -> {
                val id = uri.lastPathSegment ?: return null
                // Any exception from getUserData is treated as missing data, so the caller gets
                // null instead of an exception.
                val data = runCatching { am.getUserData(account, id) }.getOrElse { null }
                // A missing key yields null rather than an empty cursor.
                data?.let { ListCursor(listOf(it)) }
            }
            // Whether pinging is enabled is read only once, through the lazy property below.
            PING -> if (pingEnabled) {
                ListCursor(listOf(""))
            } else {
                null
            }
            else -> null
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String?>?): Int {
        throw NotImplementedError("Use insert instead")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        throw NotImplementedError("not implemented")
    }

    /**
     * Only the bare accounts path and account keys have MIME types; ping and unknown URIs give
     * null.
     */
    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            ACCOUNT -> "vnd.android.cursor.dir/ru.telvolin.sso.contentprovider.account"
            ACCOUNT_ID -> "vnd.android.cursor.item/ru.telvolin.sso.contentprovider.account"
            else -> null
        }
    }

    /**
     * Access is denied when there is no calling package, when there is no context, when the
     * signature lookup throws or when it returns null; otherwise the hash must be on the
     * whitelist.
     */
    private fun isCallerAllowed(): Boolean {
        val packageName = callingPackage ?: return false
        val signature =
            try {
                context?.getSignatureHash(packageName)
            } catch (e: Exception) {
                AccountGlobals.logger?.log(
                    SSOLog.Error(
                        "Error in get package info",
                        SSOLogCategory.SYSTEM,
                        e
                    )
                )
                null
            } ?: return false
        return signWhiteList.contains(signature)
    }

    /**
     * Evaluated on the first ping query and cached for the provider's lifetime, so later changes
     * are not seen.
     */
    private val pingEnabled by lazy { SsoUtils.isPingAvailable(context) }

    companion object {
        /**
         * Path component to match with [UriMatcher].
         */
        const val ACCOUNTS = "accounts"

        /**
         * URI ID to match with [UriMatcher].
         */
        const val ACCOUNT = 10

        /**
         * URI ID to match with [UriMatcher].
         */
        const val ACCOUNT_ID = 20

        /**
         * URI ID to match with [UriMatcher].
         */
        const val PING = 30

        /**
         * Account data field key.
         */
        const val COL_VALUE = "value"
    }
}
