/*
 * Finds other installed apps that declare the SDK's SSO service and describes each by package
 * name, SDK version and signing hash. provide() returns the lazy appsInfo list, which
 * prepareAppsList() builds on first use, so the same instance never notices later installs or
 * removals. For each match, the package manager is asked twice: once for the package's services,
 * then again for its application metadata.
 */
package ru.telvolin.sso.data

import android.content.Context
import android.content.pm.PackageManager
import ru.telvolin.sso.data.model.SSOApplicationInfo
import ru.telvolin.sso.utils.getSignatureHash

class SSOAppsProviderImpl(
    private val context: Context
) : SSOAppsProvider {

    companion object {
        private const val UNKNOWN_SDK_VERSION = "1.0.0"
        private const val SDK_SSO_SERVICE_NAME = "ru.telvolin.sso.authenticator.MtsAuthService"
    }

    override fun provide(): List<SSOApplicationInfo> {
        return appsInfo
    }

    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls to provide() scan the
     * packages only once.
     */
    private val appsInfo by lazy {
        prepareAppsList()
    }

    private fun prepareAppsList(): List<SSOApplicationInfo> {

        val r = ArrayList<SSOApplicationInfo>()

        context.packageManager.getInstalledPackages(
            PackageManager.GET_META_DATA
                    or PackageManager.GET_SERVICES
        ).forEach { pkg ->
            if (pkg.packageName != context.packageName)
                // The calling app's own package is skipped, and a package whose services array is
                // null adds nothing.
                pkg.services?.let { services ->
                    for (service in services) {
                        // The match is a case-insensitive substring test, so extra text around the
                        // constant in a service name still matches.
                        if (service.name.contains(SDK_SSO_SERVICE_NAME, ignoreCase = true)) {
                            val app = SSOApplicationInfo(
                                packageName = pkg.packageName,
                                sdkVersion = context.packageManager.getApplicationInfo(
                                    pkg.packageName, PackageManager.GET_META_DATA
                                ).metaData?.let {
                                    val key = "ru.telvolin.sso.SDK_VERSION"
                                    // A missing metadata bundle and a missing key both fall back
                                    // to 1.0.0, and any other value is converted with toString().
                                    it.get(key)?.toString() ?: UNKNOWN_SDK_VERSION
                                } ?: UNKNOWN_SDK_VERSION,
                                sha256 = context.getSignatureHash(pkg.packageName)
                            )
                            r.add(app)
                            // Stopping at the first matching service keeps each package in the
                            // list at most once.
                            break
                        }
                    }
                }
        }

        return r

    }

}
