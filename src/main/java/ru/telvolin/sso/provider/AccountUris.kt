package ru.telvolin.sso.provider

import android.net.Uri

/**
 * Helper methods to build [Uri]'s used by SSO content provider.
 */
object AccountUris {
    /**
     * Builds the accounts [Uri] of the SSO content provider in the given [packageName].
     */
    fun buildAccountsUri(packageName: String): Uri =
        Uri.parse("content://$packageName.sso.provider/${SSOContentProvider.ACCOUNTS}")
}
