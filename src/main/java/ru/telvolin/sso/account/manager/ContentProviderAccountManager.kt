/*
 * Implements SsoAccountManager over another app's content provider, with each key becoming a path
 * segment under the accounts URI built for the given package. Reads query that URI and take column
 * 0 of the first row. Writes insert a single "value" entry. Any exception on either path is logged
 * through the optional global logger and then dropped.
 */
package ru.telvolin.sso.account.manager

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.provider.AccountUris

internal class ContentProviderAccountManager(
    private val context: Context,
    packageName: String
) : SsoAccountManager {

    /**
     * Built once per instance, so the key "token" addresses "<baseUri>/token".
     */
    private val baseUri: Uri = AccountUris.buildAccountsUri(packageName)

    /**
     * Yields null when the resolver returns no cursor or when the query throws. The value is taken
     * by column index, whatever the column is named.
     */
    override fun getUserData(key: String): String? = try {
        context.contentResolver.query(
            Uri.parse("$baseUri/$key"),
            /* projection = */ null,
            /* selection = */ null,
            /* selectionArgs = */ null,
            /* sortOrder = */ null
        )?.use { cursor ->
            cursor.moveToFirst()
            cursor.getString(0)
        }
    } catch (exception: Exception) {
        // The logger is nullable, so with no logger set the failure leaves no trace and null is
        // returned.
        AccountGlobals.logger?.log(
            SSOLog.Error(
                message = "Can't fetch data from content provider",
                category = SSOLogCategory.ACCOUNT_MANAGER,
                throwable = exception
            )
        )
        null
    }

    override fun setUserData(key: String, value: String?) {
        val contentValues = ContentValues()
        // A null value is still put under "value", so the provider receives the key with a null
        // entry.
        contentValues.put("value", value)
        try {
            context.contentResolver.insert(Uri.parse("$baseUri/$key"), contentValues)
        } catch (exception: Exception) {
            AccountGlobals.logger?.log(
                SSOLog.Error(
                    message = "[SSOAccountManagerRemote] Can't setUserData to content provider",
                    category = SSOLogCategory.ACCOUNT_MANAGER,
                    throwable = exception
                )
            )
        }
    }
}
