package ru.dortavo.smarthome.features.scripts

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcel
import android.os.Looper
import android.os.Parcelable
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceBroadcastReceiver
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.ui.ScriptsScreens
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.PickAddressFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.Geofence as PlayGeofence

// The geofence (the IN_OUT_HOME_GEO toggle is off in this build, so the address picker is opened through the app's own
// router, and the geofence added as the "I'm away" setup saves it): the address typed is looked up at the server and
// the suggestion tapped is handed back; its geofence goes to Play services (a host this JVM lacks, so it refuses);
// leaving it (Play services' broadcast to the app's receiver) still posts a notification that opens the app in that home.
@RunWith(AppStartTest.DeviceStartRunner::class)
class GeofenceJobTest {
    @Test
    fun addressPickedGeofenceRegisteredExitNotifies() {
        HomeJobs.home(more = { r ->
            when {
                r.path!!.startsWith("/geo/api/v1/address/suggest?query=Lenina") -> AppJob.json("""[{"region_with_type":"г Москва",
                    "city_with_type":"г Москва","street_with_type":"ул Ленина","house_type":"д","house":"5","geo_lat":"55.75","geo_lon":"37.62"}]""")
                r.path == "/api/v1/scripts?locationIds=L1" -> AppJob.json("""[{"script_id":"OUT","location_id":"L1","script_name":"OUT",
                    "category":"outHome","is_favorite":false,"is_active":true,"turn_off_after":0,
                    "properties":[{"name":"script_run_timestamp","value":"2020-01-01T00:00:00Z"}],"actions":[]}]""")
                else -> null
            }
        })
        val (activity, _) = HomeJobs.start()
        var picked: Bundle? = null
        ScriptsComponentHolder.dependencies.get().router.startForData(ScriptsScreens.PickAddress) { picked = it }; AppJob.idle()
        val picker = HomeJobs.await<PickAddressFragment>(activity).requireView()
        picker.findViewById<ru.telvolin.design.Input>(R.id.et_pick_address)!!.editText.setText("Lenina 5")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the search waits for typing to pause
        HomeJobs.waitFor("suggestion") { HomeJobs.texts(picker).contains("ул Ленина, д 5") }
        HomeJobs.tap(picker, "ул Ленина, д 5")
        HomeJobs.waitFor("picked address") { picked != null }
        val address = picked!!.getParcelable("data", AddressSuggestion::class.java)!!
        assertEquals(55.75 to 37.62, address.geoLat to address.geoLon)

        val app = activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val geofence = Geofence("L1", address.geoLat, address.geoLon, 800f, Geofence.Trigger.EXIT)
        runBlocking { ScriptsComponentHolder.get().inOutGeofenceApi.addGeofence(geofence) }
        val holder = ScriptsComponentHolder.geofenceComponent.geofenceStateHolder
        HomeJobs.waitFor("registration") { holder.state.value.error != null }
        assertTrue("${holder.state.value.error}", holder.state.value.error is ApiException) // Play services got the request; this JVM has none

        val left = PlayGeofence.Builder().setRequestId("L1").setCircularRegion(55.75, 37.62, 800f)
            .setExpirationDuration(PlayGeofence.NEVER_EXPIRE).setTransitionTypes(PlayGeofence.GEOFENCE_TRANSITION_EXIT).build()
        val bytes = Parcel.obtain().run { (left as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        app.sendBroadcast(Intent(app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", PlayGeofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        HomeJobs.waitFor("notification") { notifications.allNotifications.isNotEmpty() }
        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name to "L1", opens.component!!.className to opens.getStringExtra("IN_OUT_GEOFENCE_ID"))
    }
}
