package ru.dortavo.smarthome.features.sos

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.android.internal.widget.IRemoteViewsFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.appwidget.list.SosListWidgetProvider
import ru.dortavo.smarthome.features.sos.ui.appwidget.list.SosWidgetListService
import ru.dortavo.smarthome.features.sos.ui.screens.SosPaymentFragment

// The SOS list widget: it lists each home with SOS and its status; a tap on a row opens the app on that home's
// SOS screen (here: payment due).
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosListWidgetJobTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun listWidgetRowOpensItsHomesSosScreen() {
        SosJobs.server(SosJobs.sos("init", "paymentRequired", "docsVerified"))
        AppJob.signIn()
        // Robolectric's stand-in host draws a widget on the thread that updates it; the grid's adapter needs a Looper
        // there, which the list service's background redraw lacks, and that redraw can meet the views this test reads
        // or a torn-down app after the test. Only errors of that host (thrown through its updateAppWidget) are passed
        // over; any other goes to the app's handler (Crashlytics, which ends the process as on a device).
        val uncaught = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (e.stackTrace.none { it.className == ShadowAppWidgetManager::class.java.name }) uncaught?.uncaughtException(t, e)
        }
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val options = bundleOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to 300, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT to 100)
        AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(8, ComponentName(context, SosListWidgetProvider::class.java), options)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, SosListWidgetProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(8)))
        AppJob.idle()
        // The refresh the widget scheduled; run on this (the main) thread, where Robolectric's stand-in host can
        // build the grid's adapter as a launcher does on its own.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SosWidgetUpdateWorker").get().single()
        assertEquals(ListenableWorker.Result.success(), runBlocking { SosJobs.worker(work.id).doWork() })

        // A row as the host gets it from the app's list service (through the binder the service hands it), laid in the
        // widget's grid and tapped. (Robolectric's stand-in host fills the grid itself, but loses the rows' tap targets.)
        val service = Intent(context, SosWidgetListService::class.java)
        val rows = IRemoteViewsFactory.Stub.asInterface(Robolectric.buildService(SosWidgetListService::class.java, service).create().get().onBind(service))
        val grid = widgets.getViewFor(8)!!.findViewById<AdapterView<*>>(R.id.grid_sos_widget)!!
        fun row() = rows.getViewAt(0).apply(context, grid)
        HomeJobs.waitFor("row") { rows.count == 1 && HomeJobs.texts(row()).contains("Дача") }
        val row = row()
        assertEquals(listOf("Дача", context.getString(R.string.sos_widget_need_payment)), HomeJobs.texts(row))
        ViewGroup::class.java.getDeclaredMethod("addViewInLayout", View::class.java, Int::class.java, ViewGroup.LayoutParams::class.java)
            .apply { isAccessible = true }.invoke(grid, row, 0, row.layoutParams ?: ViewGroup.LayoutParams(100, 100))
        row.findViewById<View>(R.id.ll_sos_widget_item)!!.performClick(); AppJob.idle()
        val tap = shadowOf(context).nextStartedActivity!!
        val activity = AppJob.launch(tap)
        val payment = HomeJobs.await<SosPaymentFragment>(activity).requireView()
        HomeJobs.waitFor("payment due") { HomeJobs.texts(payment).contains(activity.getString(R.string.sos_payment_required_title)) }
    }
}
