/*
 * Asks for location permission through the fragment result API and reports through a callback
 * whether the required accuracy was granted. init adds a lifecycle observer to the fragment. At
 * onCreate, that observer registers a multiple-permissions launcher and stores it along with the
 * accuracy flag. requestGeoPermission launches that stored launcher, so it works only after the
 * fragment has been created. The check methods test fine or coarse permission depending on the
 * same flag.
 */
package ru.dortavo.smarthome.features.devices.manager.geo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty
import timber.log.Timber

class GeoManager : GeoManagerApi {

    private var needFineLocation = false
    /**
     * Set only inside the onCreate observer. Launching before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestLocationPermission: ActivityResultLauncher<Array<String>>

    override fun getValue(fragment: Fragment, property: KProperty<*>): GeoManagerApi {
        return this
    }

    override fun requestGeoPermission(activity: Activity) {
        Timber.d("geo launched")
        requestLocationPermission.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    override fun isGeoPermissionGranted(context: Context?): Boolean {
        val permission =
            if (needFineLocation) Manifest.permission.ACCESS_FINE_LOCATION else Manifest.permission.ACCESS_COARSE_LOCATION
        // A null context yields false, because null never equals PERMISSION_GRANTED.
        return context?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun shouldShowRequestPermissionRationale(activity: Activity): Boolean =
        activity.shouldShowRequestPermissionRationale(if (needFineLocation) Manifest.permission.ACCESS_FINE_LOCATION else Manifest.permission.ACCESS_COARSE_LOCATION)

    internal fun init(
        fragment: Fragment,
        onRequestGeoResult: (Boolean) -> Unit,
        needFineLocation: Boolean
    ) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Registered in onCreate because a fragment must register result launchers no
                // later than its creation.
                val requestMultiplePermissions =
                    fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                        Timber.d("geo result - $result")
                        when {
                            // Fine access satisfies both modes, so {fine: true, coarse: true}
                            // always reports true.
                            result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                                onRequestGeoResult(true)
                            }
                            // Coarse access alone counts only when fine access was not required:
                            // {fine: false, coarse: true} with needFineLocation true reports
                            // false.
                            result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                                onRequestGeoResult(!needFineLocation)
                            }
                            else -> {
                                onRequestGeoResult(false)
                            }
                        }
                    }
                // These are the only writes to both fields, so they keep their defaults until the
                // fragment reaches onCreate.
                this@GeoManager.apply {
                    requestLocationPermission = requestMultiplePermissions
                    this@GeoManager.needFineLocation = needFineLocation
                }
            }
        })
    }
}
