/*
 * Picks a browser package that can back Custom Tabs. It queries the activities that handle
 * browsable http VIEW intents and keeps those whose package also resolves the Custom Tabs service.
 * It then chooses one of them, returning null when none qualify, or when several do and none is a
 * listed Chrome channel.
 */
package ru.telvolin.components.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

internal object CustomTabHelper {

    private const val STABLE_PACKAGE = "com.android.chrome"
    private const val BETA_PACKAGE = "com.chrome.beta"
    private const val DEV_PACKAGE = "com.chrome.dev"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

    fun getCustomTabsPackage(context: Context): String? {
        val packages: MutableList<String> = ArrayList()
        val packageManager = context.packageManager
        val activityIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.fromParts("http", "", null)
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        // API 33 and up take ResolveInfoFlags; older levels use the deprecated int overload. Both
        // pass no flags.
        val resolvedActivityList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(activityIntent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(activityIntent, 0)
        }
        for (info in resolvedActivityList) {
            // A package counts only if it resolves the Custom Tabs service action, so browsers
            // without Custom Tabs support are dropped.
            val serviceIntent = Intent().apply {
                action = "android.support.customtabs.action.CustomTabsService"
                `package` = info.activityInfo.packageName
            }
            val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.resolveService(serviceIntent, 0)
            }
            if (resolveInfo != null) {
                packages.add(info.activityInfo.packageName)
            }
        }

        // A single candidate is returned as is. With several, the first match in stable, beta,
        // dev, local order wins; for example, if beta and dev are present, the beta package is
        // returned.
        return when {
            packages.size == 1 -> packages.first()
            packages.contains(STABLE_PACKAGE) -> STABLE_PACKAGE
            packages.contains(BETA_PACKAGE) -> BETA_PACKAGE
            packages.contains(DEV_PACKAGE) -> DEV_PACKAGE
            packages.contains(LOCAL_PACKAGE) -> LOCAL_PACKAGE
            else -> null
        }
    }
}
