/*
 * Starts on HomeJobs' default one-home server, opens the "+" sheet, taps its room choice and waits
 * for the naming screen.
 */
package ru.dortavo.smarthome.features.home

import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameFragment
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityFragment

// The home's "+" opens the add-something sheet; its room choice opens the naming flow for a new room.
@RunWith(AppStartTest.DeviceStartRunner::class)
class NewEntityJobTest {
    @Test
    fun roomChoiceOpensRoomNaming() {
        HomeJobs.home()
        val (activity, home) = HomeJobs.start()
        home.findViewById<android.view.View>(R.id.add)!!.performClick(); AppJob.idle()
        val sheet = HomeJobs.await<NewEntityFragment>(activity)
        // The choice's text is awaited before the tap, so the tap is not made on an empty sheet.
        HomeJobs.waitFor("choices") { HomeJobs.texts(sheet.requireView()).contains(activity.getString(R.string.new_entity_room)) }
        HomeJobs.tap(sheet.requireView(), activity.getString(R.string.new_entity_room))
        // This is the test's only check: await fails after 30 seconds if the naming screen never
        // shows.
        HomeJobs.await<EditEntityNameFragment>(activity)
    }
}
