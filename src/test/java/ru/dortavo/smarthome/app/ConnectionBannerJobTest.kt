/*
 * Drives the network banner through the app's own connectivity callbacks, taken from Robolectric's
 * shadow ConnectivityManager. Every registered callback first gets onLost, then
 * onCapabilitiesChanged with Wi-Fi capabilities, while the test polls the banner text until it
 * matches. The server routes nothing, so every backend call gets a 404.
 */
package ru.dortavo.smarthome.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.dortavo.smarthome.R

// Losing the network shows the offline banner over the screen; getting it back shows "online", then the banner folds.
@RunWith(AppStartTest.DeviceStartRunner::class)
class ConnectionBannerJobTest {

    @Test
    fun lostNetworkShowsTheOfflineBanner_aNetworkBackShowsOnlineThenFolds() {
        AppJob.server { null }
        AppJob.signIn()
        val activity = AppJob.launch()
        val banner = activity.findViewById<TextView>(R.id.tv_network_state)!!
        // Calling these callbacks directly stands for a network change; no real connection is
        // touched.
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(7)

        callbacks.forEach { it.onLost(network) }
        // Polls every 50 ms for up to 30 s, idling the main looper on each pass. It then asserts,
        // so a timeout fails and shows the last text.
        fun await(text: Int) {
            val deadline = System.currentTimeMillis() + 30_000
            while (banner.text.toString() != activity.getString(text) && System.currentTimeMillis() < deadline) { Thread.sleep(50); AppJob.idle() }
            assertEquals(activity.getString(text), banner.text.toString())
        }
        await(R.string.network_state_offline)
        // The offline banner is 44 dp tall, converted to pixels by the display density: a density
        // of 2.0 gives 88 px.
        assertEquals((44 * activity.resources.displayMetrics.density).toInt(), banner.layoutParams.height)

        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        callbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
        await(R.string.network_state_online)
        // Moving the main looper's clock 2 s forward lets the delayed fold run, which leaves the
        // height at 0.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(0, banner.layoutParams.height)
    }
}
