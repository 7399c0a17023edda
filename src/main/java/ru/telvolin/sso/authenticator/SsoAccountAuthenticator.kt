/*
 * Plugs into Android's system account framework by extending AbstractAccountAuthenticator. Every
 * callback answers synchronously by returning a Bundle rather than going through the response
 * object. Only addAccount puts data into that Bundle, and it just echoes back the account type and
 * token type it was asked for.
 */
package ru.telvolin.sso.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

/**
 * Штатный системный аутентификатор android (в рамках системных настроек аккаунтов)
 */
internal class SsoAccountAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {

    /**
     * Add account
     */
    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String?>?,
        options: Bundle?
    ): Bundle {
        // Nothing is checked or created here. The caller's account type and token type are copied
        // under two fixed keys, and null arguments are stored as null values.
        val bundle = Bundle()
        bundle.putString("ru.telvolin.app", accountType)
        bundle.putString("master", authTokenType)
        return bundle
    }

    /**
     * Update account
     */
    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        // This and the following callbacks ignore all arguments, including the response, and
        // return an empty result immediately.
        return Bundle()
    }

    /**
     * Edit properties
     */
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
        return Bundle()
    }

    /**
     * Confirm credentials
     */
    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle {
        return Bundle()
    }

    /**
     * Get auth token
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        // Gives no token back, so callers asking the system for a token here get an empty bundle.
        return Bundle()
    }

    /**
     * Get auth token label
     */
    override fun getAuthTokenLabel(authTokenType: String?): String {
        return ""
    }

    /**
     * Has features
     */
    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?, features: Array<String?>?
    ): Bundle {
        return Bundle()
    }
}
