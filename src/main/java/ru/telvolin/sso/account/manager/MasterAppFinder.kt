/*
 * Chooses which SsoAccountManager backs account data. If the system AccountManager holds an
 * account named "MTC" (case-insensitive), AccountManagerStorage is used directly. Otherwise an SSO
 * app is searched for, and its content provider is used. If no app is found, a stub that stores
 * nothing is returned. The search is timed with Tracer.
 */
package ru.telvolin.sso.account.manager

import android.accounts.AccountManager
import android.content.Context
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.filters.MasterShaFilter
import ru.telvolin.sso.data.model.SSOApplicationInfo
import ru.telvolin.sso.logger.Tracer
import ru.telvolin.sso.usecases.AppsSource

internal class MasterAppFinder(
    private val context: Context,
    private val am: AccountManager,
    private val getSSOMasterAppUseCase: AppsSource
) : StorageProvider {

    /**
     * Makes two passes over the provided apps. For example, if the remembered app was uninstalled,
     * the first pass gives null and the second pass picks the first remaining match.
     */
    private fun findSDKSSOApp(): SSOApplicationInfo? {
        Tracer.start(FIND_SSO_KEY)
        val useCase = getSSOMasterAppUseCase
        // Prefer the app with the remembered master SHA, otherwise take any SSO app
        var ssoAppInfo: SSOApplicationInfo? = if (useCase.storage.getMasterSha() != null) {
            useCase.appsFilter.filter(useCase.appsProvider.provide(), MasterShaFilter(useCase.storage.getMasterSha()))
                .firstOrNull()
        } else {
            null
        }
        if (ssoAppInfo == null) {
            ssoAppInfo = useCase.appsFilter.filter(useCase.appsProvider.provide(), MasterShaFilter(null))
                .firstOrNull()
        }
        if (ssoAppInfo != null) {
            // The remembered SHA is overwritten after each successful search, so a fallback app
            // becomes the preferred one next time.
            useCase.storage.setMasterSha(ssoAppInfo.sha256)
        }
        val info = if (ssoAppInfo != null) ssoAppInfo.packageName else "NO"
        AccountGlobals.sdkLogger.value.d(
            TAG,
            "Search time to find sdk sso: ${Tracer.end(FIND_SSO_KEY, asMillis = true)} millis, is found: $info"
        )
        return ssoAppInfo
    }

    private fun isSsoInSystem() = runCatching {
        // Any failure while reading accounts, such as a SecurityException, counts as no SSO
        // account in the system.
        am.accounts.any { it.name.equals("MTC", true) }
    }.getOrDefault(false)

    fun findStorage(): SsoAccountManager {
        return if (isSsoInSystem()) {
            AccountManagerStorage(AccountManager.get(context))
        } else {
            val sdkssoApp = findSDKSSOApp()
            if (sdkssoApp != null) {
                ContentProviderAccountManager(context, sdkssoApp.packageName)
            } else {
                StubAccountManager()
            }
        }
    }

    companion object {
        private const val TAG = "search_master_app"

        private const val FIND_SSO_KEY = "FIND_SSO"
    }
}
