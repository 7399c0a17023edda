/*
 * Contract for checking and requesting location permission. getValue lets a fragment obtain the
 * implementation as a delegated property declared with the by keyword.
 */
package ru.dortavo.smarthome.features.devices.manager.geo

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

interface GeoManagerApi {
    fun requestGeoPermission(activity: Activity)
    fun isGeoPermissionGranted(context: Context?): Boolean
    fun shouldShowRequestPermissionRationale(activity: Activity): Boolean
    operator fun getValue(fragment: Fragment, property: KProperty<*>): GeoManagerApi
}
