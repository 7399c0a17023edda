package ru.dortavo.smarthome.features.home

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest

// Signed in, the first tab is the home dashboard with the server's home name and its widgets (no devices yet:
// the add-device tile).
@RunWith(AppStartTest.DeviceStartRunner::class)
class HomeRootJobTest {
    @Test
    fun dashboardShowsTheHomeAndItsWidgets() {
        HomeJobs.home()
        val (activity, home) = HomeJobs.start()
        val widgets = home.findViewById<RecyclerView>(R.id.widgetContainer)!!.adapter as GroupieAdapter
        HomeJobs.waitFor("widgets") { widgets.itemCount > 0 }
        assertEquals(listOf(R.layout.item_add_device), (0 until widgets.itemCount).map { widgets.getItem(it).layout })
    }
}
