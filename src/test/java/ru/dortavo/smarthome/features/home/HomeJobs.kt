package ru.dortavo.smarthome.features.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationFragment
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsFragment
import ru.telvolin.design.cells.MTSCellRightIcon
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.shadows.ShadowLooper
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootFragment

/** Shared steps of the home, location, rooms, naming, security, scripts and SOS job tests (server answers, waits, taps). */
object HomeJobs {
    fun location(id: String, name: String, rooms: String = "[]", devices: String = "[]") =
        """{"location_id":"$id","location_name":"$name","rooms":$rooms,"role":"OWNER","membership_id":"M$id","devices":$devices,"scripts":[]}"""

    /**
     * The signed-in user's homes (by default one, "Дача": L1 with a room R1 "Кухня", no devices), the first one
     * current, no guests, scripts nor subscriptions; [more] answers first.
     */
    fun home(
        locations: List<String> = listOf(location("L1", "Дача", """[{"room_id":"R1","room_name":"Кухня","location_id":"L1"}]""")),
        more: (RecordedRequest) -> MockResponse? = { null },
    ) = AppJob.server { r ->
        more(r) ?: when {
            r.path!!.endsWith("/guests") -> AppJob.json("[]")
            r.path == "/api/v1/locations" -> AppJob.json("""{"locations":$locations,"memberships":[]}""")
            r.path!!.startsWith("/api/v1/locations/") && r.method == "GET" ->
                locations.firstOrNull { it.contains("\"${r.path!!.substringAfterLast('/')}\"") }?.let(AppJob::json)
            r.path!!.startsWith("/api/v1/scripts?") || r.path!!.startsWith("/provider/api/v1/subscriptions") ->
                AppJob.json("[]")
            else -> null
        }
    }

    /** Signed in (with [currentHome] as a returning user's current home) and started: the home tab once it shows the current home's name. */
    fun start(name: String = "Дача", currentHome: String? = null): Pair<FragmentActivity, View> {
        AppJob.signIn(currentHome = currentHome)
        val activity = AppJob.launch()
        val home = await<HomeRootFragment>(activity).requireView()
        waitFor("home name") { home.findViewById<TextView>(R.id.locationName)!!.text == name }
        // Paths this server leaves unanswered may open the app's error card soon after the start: closed, as a user would.
        Thread.sleep(1_000); AppJob.idle()
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        AppJob.idle()
        return activity to home
    }

    /** The home's settings, opened as a user does: the home's name, then the settings icon of its row. */
    fun openSettings(activity: FragmentActivity, home: View): LocationSettingsFragment {
        home.findViewById<View>(R.id.locationName)!!.performClick(); AppJob.idle()
        val chooser = await<ChooseLocationFragment>(activity)
        val rows = chooser.requireView().findViewById<RecyclerView>(R.id.rvLocations)!!
        waitFor("homes") { rows.childCount > 0 }
        (rows.getChildAt(0) as MTSCellRightIcon).let { touch(it, it.binding.rightBlock) }
        return await<LocationSettingsFragment>(activity).also { s -> waitFor("settings") { texts(s.requireView()).isNotEmpty() } }
    }

    /** The first request the server got with this method and path (earlier ones are passed over). */
    fun MockWebServer.await(method: String, path: String): RecordedRequest {
        while (true) {
            val r = takeRequest(5, TimeUnit.SECONDS) ?: error("no $method $path")
            if (r.method == method && r.path == path) return r
        }
    }

    /** The modal card (dialog) shown last. */
    fun card(activity: FragmentActivity): View {
        waitFor("card") { fragments(activity).any { it is DialogFragment && it.view != null } }
        return fragments(activity).last { it is DialogFragment && it.view != null }.requireView()
    }

    fun waitFor(what: String, condition: () -> Boolean) = waitFor({ what }, condition)

    fun waitFor(what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "no ${what()}" }
            // The phone's clock runs while the user waits, so delayed work (a debounce) runs too.
            Thread.sleep(50); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); AppJob.idle()
        }
    }

    /** Every fragment the activity holds, nested ones and dialogs included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    inline fun <reified T : Fragment> await(activity: FragmentActivity): T {
        waitFor({ "${T::class.java.simpleName} in ${fragments(activity).map { "$it ${it.view?.let(::texts)}" }}" }) { fragments(activity).any { it is T && it.view != null } }
        return fragments(activity).first { it is T } as T
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap on [target]'s centre, given to [row] (the view it sits in): a target with no size gets none. */
    fun touch(row: View, target: View) {
        val (r, c) = IntArray(2).also(row::getLocationInWindow) to IntArray(2).also(target::getLocationInWindow)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, action, c[0] - r[0] + target.width / 2f, c[1] - r[1] + target.height / 2f, 0))
        AppJob.idle()
    }

    /** Taps the view that shows [text] (or its nearest clickable parent), as a user does. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View = find(root) ?: error("no \"$text\" in ${texts(root)}")
        while (!v.isClickable) v = v.parent as View
        v.performClick(); AppJob.idle()
    }
}
