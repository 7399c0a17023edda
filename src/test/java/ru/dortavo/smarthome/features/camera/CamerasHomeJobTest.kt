/*
 * Starts the app on home L1 with a camera server that knows cameras 9 and 10. It finds the Home
 * widget holding a settings icon and both camera names, opens the toggles screen from it and flips
 * one camera's switch. Paths sent to the server are collected in the shared list, which is how the
 * arm request is checked. Both switches are then read again.
 */
package ru.dortavo.smarthome.features.camera

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CamerasTogglesFragment
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.telvolin.design.Switch

// The home's two Landedex cameras share one tile on Home; its settings icon opens both cameras' switches, and
// turning a camera's recording on arms it on its panel (POST v11/tizer/transmitters/{panel}/ip-cameras/{id}/arm).
@RunWith(AppStartTest.DeviceStartRunner::class)
class CamerasHomeJobTest {
    @Test
    fun homeTile_togglesArmTheCamera() {
        val sent = CopyOnWriteArrayList<String>()
        CameraJobs.server(mapOf(9 to "Porch camera", 10 to "Yard camera"), sent)
        val (activity, home) = HomeJobs.start(name = "Home", currentHome = "L1")
        val widgets = home.findViewById<RecyclerView>(R.id.widgetContainer)!!
        var tile: View? = null
        HomeJobs.waitFor({ "camera tile in ${HomeJobs.texts(widgets)}" }) {
            // The camera tile is told apart from other widgets only by having a settings icon; the
            // wait retries until that tile also shows both names.
            tile = (0 until widgets.childCount).map(widgets::getChildAt).firstOrNull { it.findViewById<View>(R.id.iv_settings) != null }
            tile != null && HomeJobs.texts(tile!!).containsAll(listOf("Porch camera", "Yard camera"))
        }
        tile!!.findViewById<View>(R.id.iv_settings).performClick(); AppJob.idle()
        val rows = HomeJobs.await<CamerasTogglesFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_toggles)!!
        HomeJobs.waitFor("two cameras' switches") { rows.childCount == 2 }
        // Each row names its camera: the user finds the camera's switch by its name.
        fun switch(name: String) = (0 until rows.childCount).map(rows::getChildAt)
            .single { row -> row.findViewById<TextView>(R.id.tv_name).let { it.text == name && it.width > 0 } }.findViewById<Switch>(R.id.s_fixing)
        val porch = switch("Porch camera")
        assertTrue(!porch.isChecked && porch.isEnabled)
        porch.performClick(); AppJob.idle()
        HomeJobs.waitFor("arm") { sent.isNotEmpty() }
        // The expected entry keeps its trailing space exactly as recorded; any other or extra
        // request makes the lists unequal.
        assertEquals(listOf("/v11/tizer/transmitters/77/ip-cameras/9/arm "), sent)
        HomeJobs.waitFor("recording on") { switch("Porch camera").isChecked }
        assertTrue(!switch("Yard camera").isChecked)
    }
}
