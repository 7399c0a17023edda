/*
 * Context extensions that read this app's own package info to report its version name and long
 * version code.
 */
package ru.dortavo.smarthome.core.utils.android

import android.content.Context
import android.content.pm.PackageInfo

import androidx.core.content.pm.PackageInfoCompat

private fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)
fun Context.getVersionName(): String? = getPackageInfo().versionName
fun Context.getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(getPackageInfo())
