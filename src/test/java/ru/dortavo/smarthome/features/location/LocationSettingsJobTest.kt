package ru.dortavo.smarthome.features.location

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationFragment
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsFragment
import ru.telvolin.design.cells.MTSCellRightIcon

// Job 16: a home's settings (from the homes list) delete it once the owner confirms; the server gets the DELETE.
@RunWith(HomeJobs.Runner::class)
class LocationSettingsJobTest {
    @Test
    fun ownerDeletesTheHome() {
        val deleted = java.util.concurrent.LinkedBlockingQueue<String>()
        HomeJobs.home(more = { r -> if (r.method == "DELETE") AppJob.json("").also { deleted.add(r.path!!) } else null })
        val (activity, home) = HomeJobs.start()
        home.findViewById<android.view.View>(R.id.locationName)!!.performClick(); AppJob.idle()
        val chooser = HomeJobs.await<ChooseLocationFragment>(activity)
        HomeJobs.waitFor("homes") { HomeJobs.texts(chooser.requireView()).contains("Дача") }
        val row = chooser.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLocations)!!.getChildAt(0)
        (row as MTSCellRightIcon).binding.rightBlock.performClick(); AppJob.idle()
        val settings = HomeJobs.await<LocationSettingsFragment>(activity)
        HomeJobs.waitFor("settings") { HomeJobs.texts(settings.requireView()).contains("Дача") }
        settings.requireView().findViewById<android.view.View>(R.id.btnDeleteLocation)!!.performClick(); AppJob.idle()
        HomeJobs.waitFor("confirmation") { HomeJobs.fragments(activity).any { it is androidx.fragment.app.DialogFragment && it.view != null } }
        val card = HomeJobs.fragments(activity).last { it is androidx.fragment.app.DialogFragment }
        HomeJobs.tap(card.requireView(), activity.getString(R.string.remove_device))
        assertEquals("/api/v1/locations/L1", deleted.poll(5, java.util.concurrent.TimeUnit.SECONDS))
    }
}
