package ru.dortavo.smarthome.features.location

import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationFragment

// Job 15: tapping the home's name lists the user's homes; choosing another makes it the current home.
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
    }
}
