/*
 * Runs the whole app against a mock server that serves one home without devices, an empty plans
 * catalogue and one motion event from camera cam1. First a location sync runs to its end. Then the
 * test opens notifications and taps the camera's row. It expects exactly one DialogFragment
 * anywhere in the fragment tree, checks the texts it shows, and checks that its button leaves no
 * dialog behind. The allViews, texts and fragments helpers walk the view and fragment trees
 * recursively for these checks.
 */
package ru.dortavo.smarthome.core.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.location.LocationApiHolder

// The shared modal, through a caller: a camera event whose camera left the home opens the shared modal card (SimpleModalScreen)
// with its title, text and button; the button closes it.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SharedModalJobTest {

    @Test
    fun modalCard_showsItsTextsAndClosesOnItsButton() {
        // The home's device list is empty, so the event's sourceId cam1 matches nothing in it.
        val home = """{"location_id":"L1","location_name":"Home","rooms":[],"role":"OWNER","devices":[],"scripts":[]}"""
        AppJob.server { r ->
            when {
                // The exact home path is matched before the broader "locations" check, which would
                // otherwise answer it with the list.
                r.path!!.endsWith("/locations/L1") -> AppJob.json(home)
                r.path!!.contains("locations") -> AppJob.json("""{"locations":[$home],"memberships":[]}""")
                r.path!!.startsWith("/provider/api/v1/subscriptions") -> AppJob.json("[]") // the plans catalogue the home's sync asks for
                // The event is dated now, in ZonedDateTime's toString form.
                r.path!!.contains("/events?") -> AppJob.json("""{"events":[{"date":"${ZonedDateTime.now()}","eventId":"1","eventType":"motion",
                    "sourceName":"Gate camera","categories":[],"source":"device","sourceId":"cam1","data":{"deviceTypeId":"1515050",
                    "properties":{"motion":true}}}],"count":1,"page":1,"totalPages":1}""")
                else -> null
            }
        }
        AppJob.signIn()
        // Running the sync on Dispatchers.IO keeps the test thread free; await afterwards rethrows
        // any exception the sync ended with, so a failed sync fails here.
        CoroutineScope(Dispatchers.IO).async { LocationApiHolder.get().syncCurrentLocationUseCase() }.let { sync ->
            HomeJobs.waitFor("first sync") { sync.isCompleted } // its preference writes run on the main thread
            runBlocking { sync.await() }
        }
        val activity = AppJob.launch()
        // The sleeps and idles give delayed posts and the first frames time to run before views
        // are looked up.
        Thread.sleep(1000); AppJob.idle()
        activity.findViewById<View>(R.id.notification)!!.performClick()
        AppJob.idle(); Thread.sleep(1000); AppJob.idle()
        val rows = activity.findViewById<RecyclerView>(R.id.rv_notifications)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Gate camera" in texts(it).joinToString() }.performClick()
        Thread.sleep(500); AppJob.idle()

        // The fragment walk includes child fragment managers, and single demands exactly one
        // dialog.
        val modal = fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().single()
        val shown = texts(modal.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.camera_archive_video_not_available),
            activity.getString(R.string.camera_archive_device_was_removed),
            activity.getString(R.string.camera_archive_video_not_available_button_understood))))
        // The label is a TextView; the click goes to the nearest view up its parent chain that has
        // a click listener.
        allViews(modal.requireDialog().window!!.decorView).filterIsInstance<TextView>()
            .single { it.text == activity.getString(R.string.camera_archive_video_not_available_button_understood) }
            .let { label -> generateSequence<View>(label) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        AppJob.idle()
        // Comparing with an empty list shows any dialog still open in the failure message.
        assertEquals(emptyList<Fragment>(), fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>())
    }

    /**
     * Pre-order, depth first: a view, then each child's subtree in child order.
     */
    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * isShown needs the view and every ancestor to be visible, so hidden texts are left out.
     */
    private fun texts(v: View) = allViews(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Each fragment is followed by its child fragments, recursively.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
