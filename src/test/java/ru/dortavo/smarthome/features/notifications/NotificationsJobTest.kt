/*
 * Drives the notifications feed in two ways. The first test runs the whole app against a local
 * server. It signs in and lets the current-location sync finish before launching. It then opens
 * the feed from Home's bell and checks the day headers and events. Next it applies a sockets-only
 * type filter and checks the newest events request, and finally opens the calendar and recreates
 * the activity. The second test builds NotificationsContentHolder directly from proxy fakes and
 * counts getEvents calls after a failing first load. The helpers fake, texts and allFragments
 * serve both tests.
 */
package ru.dortavo.smarthome.features.notifications

import android.view.View
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.telvolin.design.screen.CalendarFragment
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.location.LocationApiHolder
import ru.dortavo.smarthome.features.notifications.domain.IsBannerNeededUseCase
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsContentHolder
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsFragment
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilterFragment

// From Home's bell the events feed lists the backend's events under their days; its period chip opens the calendar.
@RunWith(AppStartTest.DeviceStartRunner::class)
class NotificationsJobTest {

    @Test
    fun bell_opensEventsFeedByDay() {
        // A single `now` puts event 1 at that moment and event 2 one day earlier, so the feed
        // should place them under the today and yesterday headers.
        val now = ZonedDateTime.now()
        // Builds one stateChange event as JSON; the id also forms the sourceId, so id "1" gives
        // "d1".
        fun event(id: String, date: ZonedDateTime, name: String) = """{"date":"$date","eventId":"$id","eventType":"stateChange",
            "sourceName":"$name","categories":[],"source":"device","sourceId":"d$id","roomName":"Kitchen",
            "data":{"deviceTypeId":"10035","properties":{"state":true}}}"""
        val home = """{"location_id":"L1","location_name":"Home","rooms":[],"role":"OWNER","devices":[],"scripts":[]}"""
        // Branches are tried in order: the exact /locations/L1 check must come before the broader
        // "locations" match, which would otherwise also catch it and answer with the list body.
        val server = AppJob.server { r ->
            when {
                r.path!!.endsWith("/locations/L1") -> AppJob.json(home)
                r.path!!.contains("locations") -> AppJob.json("""{"locations":[$home],"memberships":[]}""")
                r.path!!.startsWith("/provider/api/v1/subscriptions") -> AppJob.json("[]") // the plans catalogue the home's sync asks for
                // Filters travel in the query string, so this answers every events request, the
                // filtered one included.
                r.path!!.contains("/events?") -> AppJob.json("""{"events":[${event("1", now, "Socket A")},${event("2", now.minusDays(1), "Socket B")}],"count":2,"page":1,"totalPages":1}""")
                else -> null
            }
        }
        AppJob.signIn()
        // The sync runs on IO while this thread keeps pumping the main looper inside waitFor;
        // awaiting at once would block the main-thread writes the sync waits on. The later await
        // rethrows any failure of the sync.
        CoroutineScope(Dispatchers.IO).async { LocationApiHolder.get().syncCurrentLocationUseCase() }.let { sync ->
            HomeJobs.waitFor("first sync") { sync.isCompleted } // its preference writes run on the main thread
            runBlocking { sync.await() }
        } // as the primary sync after sign-in
        val activity = AppJob.launch()
        // The sleep gives background loading time to finish, and idle then runs whatever it posted
        // to the main looper.
        Thread.sleep(1000); AppJob.idle()
        activity.findViewById<View>(R.id.notification)!!.performClick()
        AppJob.idle(); Thread.sleep(1000); AppJob.idle()
        // The cast throws if any other screen is on top at this point.
        val feed = AppJob.screen(activity) as NotificationsFragment
        // Only day headers and Socket rows are kept, so the order proves that each event sits
        // under its own day.
        assertEquals(listOf("Notifications date today", "Socket A", "Notifications date yesterday", "Socket B"),
            texts(feed.requireView()).filter { it.startsWith("Notifications date") || it.startsWith("Socket") })

        // The type filter: sockets only; the feed asks the backend again for those device types.
        feed.requireView().findViewById<View>(R.id.chip_type)!!.performClick(); AppJob.idle()
        // The filter may live in a child fragment manager, so the whole tree is searched; single()
        // fails on none or several.
        val typeFilter = allFragments(activity.supportFragmentManager).filterIsInstance<TypeFilterFragment>().single()
        // Only rows that are currently laid out are children of the RecyclerView, so the sockets
        // row must be among them.
        val rows = typeFilter.requireView().findViewById<RecyclerView>(R.id.rv_types)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { texts(it).contains("Notifications sockets") }.findViewById<View>(R.id.cb_type_filter)!!.performClick()
        AppJob.idle()
        typeFilter.requireView().findViewById<View>(R.id.btn_type_filters_Show)!!.performClick()
        AppJob.idle(); Thread.sleep(500); AppJob.idle()
        // takeRequest returns null after a second with nothing queued, which ends the sequence;
        // this drains every recorded request, including the first unfiltered load, which is why
        // only the last events path is checked.
        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path!! }.filter { "/events?" in it }.toList()
        // The newest events request must carry both the device type and the device source; the
        // paths are printed if it fails.
        assertTrue(paths.toString(), paths.last().contains("deviceTypeId=10035") && paths.last().contains("source=device"))

        // The period chip opens the calendar, which stays open when the phone is turned.
        feed.requireView().findViewById<View>(R.id.chip_period)!!.performClick(); AppJob.idle()
        // A CalendarFragment only counts once its view exists, not merely when it has been added.
        HomeJobs.waitFor("calendar") { allFragments(activity.supportFragmentManager).any { it is CalendarFragment && it.view != null } }
        // recreate replaces the activity instance, so the old reference no longer holds the live
        // fragment manager.
        activity.recreate(); AppJob.idle()
        // The new instance is found through the lifecycle registry; single() requires exactly one
        // resumed activity.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as FragmentActivity
        HomeJobs.waitFor("calendar again") { allFragments(turned.supportFragmentManager).any { it is CalendarFragment && it.view != null } }
    }

    /** A failing first page is reported once; the feed does not request it again and again. */
    @Test
    fun firstPageFailure_isNotRequestedAgainWithoutEnd() {
        // The proxy is called on an IO thread and read on the test thread, hence the atomic
        // counter.
        val requests = AtomicInteger()
        // Every dependency is a proxy that throws with the called method's name; only getEvents
        // first counts the call and then throws "backend down".
        val holder = NotificationsContentHolder(
            fake { name -> if (name == "getEvents") { requests.incrementAndGet(); error("backend down") } else error(name) },
            fake { error(it) },
            NotificationsUiMapper(fake { error(it) }, fake { error(it) }),
            Router(),
            fake { error(it) },
            IsBannerNeededUseCase(fake { error(it) }, fake { error(it) }, fake { error(it) }),
            fake { error(it) },
        )
        // The Deferred is never awaited; the load's outcome is seen only through the counter.
        CoroutineScope(Dispatchers.IO).async { holder.syncContent(true) }
        // Twenty rounds of 50 ms give about one second in which a retry loop would have added
        // calls.
        repeat(20) { AppJob.idle(); Thread.sleep(50) } // each failure reports its error on the main thread
        // Cancelling the holder's scope stops any work still running before the count is read.
        holder.scope.cancel()
        assertEquals(1, requests.get())
    }

    /**
     * Builds a dynamic proxy for interface T; every call, whatever its arguments, is answered by
     * `answer` with the method's name. T must be an interface, or newProxyInstance throws.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Walks the views depth-first and keeps the first line of each shown TextView, so a text
     * "A\nB" yields "A". Hidden TextViews and other leaves yield nothing.
     */
    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString().substringBefore("\n"))
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists each fragment before its children, so nested screens and dialogs are all included.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
}
