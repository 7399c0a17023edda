/*
 * Contract the GPS manager offers to fragments; getValue lets an instance serve as a property
 * delegate in a Fragment.
 */
package ru.dortavo.smarthome.features.devices.manager.gps

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

interface GpsManagerApi {
    operator fun getValue(fragment: Fragment, property: KProperty<*>): GpsManagerApi
    fun isGpsEnabled(context: Context?): Boolean
    fun enableGps(activity: Activity)
}
