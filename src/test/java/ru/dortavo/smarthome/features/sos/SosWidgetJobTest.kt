/*
 * Runs the SOS widget on a Robolectric device start. SosJobs and HomeJobs set up the fake server
 * and its homes, and AppJob signs in and launches the app. Placing the widget queues unique
 * periodic work. That work is fetched from WorkManager and its worker run by hand, and the applied
 * widget view is then read and clicked. AppJob.idle follows each step that posts work, so its
 * effects show before the next check.
 */
package ru.dortavo.smarthome.features.sos

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.appwidget.single.SosSingleWidgetProvider
import ru.dortavo.smarthome.features.sos.ui.screens.SosLauncherFragment
import ru.landedex.sossdk.activites.SosActivity
import ru.landedex.sossdk.activites.SosIn

// A placed SOS widget schedules its refresh; the refresh shows the home whose SOS is active (not the current
// one), and a tap on the widget opens the app on that home's call screen.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosWidgetJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun widgetShowsActiveHome_tapOpensCall() {
        // The active SOS belongs to L2, the second of the two homes, so a widget showing "Дача"
        // would mean it picked the wrong home.
        SosJobs.server(SosJobs.sos("active", "completed", "serviceActivated", home = "L2"),
            listOf(HomeJobs.location("L1", "Дача"), HomeJobs.location("L2", "Квартира")))
        AppJob.signIn()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // Binds widget id 7 to the single-home provider on the shadowed manager, as a launcher
        // does when the widget is placed.
        widgets.bindAppWidgetId(7, ComponentName(context, SosSingleWidgetProvider::class.java))
        // This update broadcast for id 7 is what makes the provider schedule its refresh work.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, SosSingleWidgetProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        AppJob.idle()

        // The periodic refresh the widget scheduled, run as WorkManager builds it (its scheduler waits on a network here).
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SosWidgetUpdateWorker").get().single()
        // The worker runs on Dispatchers.IO, off the main thread as WorkManager would run it, and
        // must report success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { withContext(Dispatchers.IO) { SosJobs.worker(work.id).doWork() } })
        AppJob.idle()

        // getViewFor returns the view the provider's RemoteViews were applied to for id 7.
        val widget = widgets.getViewFor(7)!!
        assertEquals("Квартира", widget.findViewById<TextView>(R.id.tv_sos_widget_location)!!.text.toString())
        // Clicking the root row fires the widget's pending intent, and the shadowed application
        // records the activity it starts.
        widget.findViewById<View>(R.id.rl_sos_widget)!!.performClick()
        val tap = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity!!
        // That intent starts a fresh activity, which must land on the SOS launcher screen.
        val activity = AppJob.launch(tap)
        HomeJobs.await<SosLauncherFragment>(activity)
        // The call screen starts asynchronously, so this polls until an activity start is queued.
        HomeJobs.waitFor("call screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(SosActivity::class.java.name, call.component!!.className)
        // The call is made for L2, the home shown on the widget.
        assertEquals("L2", SosIn.fromIntent(call).objectId)
    }
}
