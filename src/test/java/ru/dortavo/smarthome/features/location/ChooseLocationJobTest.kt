package ru.dortavo.smarthome.features.location

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationFragment
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsFragment
import ru.telvolin.design.cells.MTSCellRightIcon

// Tapping the home's name lists the user's homes; choosing another makes it the current home.
// The settings icon of a home's row opens that home's settings.
@RunWith(AppStartTest.DeviceStartRunner::class)
class ChooseLocationJobTest {
    @Test
    fun chosenHomeBecomesCurrent() {
        HomeJobs.home(listOf(HomeJobs.location("L1", "Дача"), HomeJobs.location("L2", "Город")))
        val (activity, home) = HomeJobs.start()
        home.findViewById<android.view.View>(R.id.locationName)!!.performClick(); AppJob.idle()
        val chooser = HomeJobs.await<ChooseLocationFragment>(activity)
        HomeJobs.waitFor("homes") { HomeJobs.texts(chooser.requireView()).containsAll(listOf("Дача", "Город")) }
        HomeJobs.tap(chooser.requireView(), "Город")
        HomeJobs.waitFor("Город current") { home.findViewById<android.widget.TextView>(R.id.locationName)!!.text == "Город" }
        // A while later (the name takes one tap a second), with the card the switch may bring closed (this server answers no camera sync).
        Thread.sleep(1_000); AppJob.idle()
        HomeJobs.fragments(activity).filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        home.findViewById<android.view.View>(R.id.locationName)!!.performClick(); AppJob.idle()
        val rows = HomeJobs.await<ChooseLocationFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvLocations)!!
        HomeJobs.waitFor("homes") { rows.childCount == 2 }
        val row = (0 until 2).map { rows.getChildAt(it) as MTSCellRightIcon }.single { it.title == "Дача" }
        HomeJobs.touch(row, row.binding.rightBlock)
        val settings = HomeJobs.await<LocationSettingsFragment>(activity).requireView()
        HomeJobs.waitFor("Дача's settings") { HomeJobs.texts(settings).contains("Дача") }
    }
}
