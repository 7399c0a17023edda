package ru.dortavo.smarthome.features.developeroptions

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.DesignScreens
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.KitItem

// The UI-kit gallery (a developer screen: opened through the app's router) lists its demos; each row opens its demo.
@RunWith(AppStartTest.DeviceStartRunner::class)
class UiKitJobTest {

    @Test
    fun gallery_opensEachDemo() {
        AppJob.server { null }
        val activity = AppJob.launch()
        val router = DeveloperOptionsComponentHolder.dependencies.get().router
        router.navigateTo(DesignScreens.UiKitMain); AppJob.idle()
        val opened = KitItem.entries.map { item ->
            val rows = AppJob.screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_ui_kit)!!
            rows.scrollToPosition(item.ordinal); AppJob.idle()
            rows.findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick(); AppJob.idle()
            val demo = AppJob.screen(activity)!!.javaClass
            router.exit(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            demo
        }
        assertEquals(KitItem.entries.map { (it.screen.fragment as Any).javaClass }, opened)
    }
}
