/*
 * Opens the UI-kit gallery through the developer options router, on an app whose server answers
 * nothing. It then walks every KitItem: open clicks the row at the item's ordinal, the shown
 * screen's class is recorded, and exit returns to the list. The recorded classes must match each
 * item's declared fragment class in entry order. Last, a synthetic touch sequence drives the
 * seekbar demo.
 */
package ru.dortavo.smarthome.features.developeroptions

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.DesignScreens
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.KitItem

// The UI-kit gallery (a developer screen: opened through the app's router) lists its demos; each row opens its demo.
// In the horizontal seekbar's demo a drag to a quarter of the track shows 25, and the slider reports 25.
@RunWith(AppStartTest.DeviceStartRunner::class)
class UiKitJobTest {

    @Test
    fun gallery_opensEachDemo() {
        AppJob.server { null }
        val activity = AppJob.launch()
        val router = DeveloperOptionsComponentHolder.dependencies.get().router
        router.navigateTo(DesignScreens.UiKitMain); AppJob.idle()
        fun open(item: KitItem) {
            val rows = AppJob.screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_ui_kit)!!
            // Scrolling first makes sure the row at the ordinal is bound, since
            // findViewHolderForAdapterPosition returns null for rows without a view holder.
            rows.scrollToPosition(item.ordinal); AppJob.idle()
            rows.findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick(); AppJob.idle()
        }
        val opened = KitItem.entries.map { item ->
            open(item)
            val demo = AppJob.screen(activity)!!.javaClass
            // Runs one second of main-looper time so the back transition settles before the next
            // row is opened.
            router.exit(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            demo
        }
        assertEquals(KitItem.entries.map { (it.screen.fragment as Any).javaClass }, opened)

        open(KitItem.HORIZONTAL_SEEKBAR)
        val demo = AppJob.screen(activity)!!.requireView()
        val slider = demo.findViewById<HorizontalSeekbar>(R.id.slider_ui_kit_horizontal_seekbar)
        val t = SystemClock.uptimeMillis()
        // Down at 10% of the width, then a move and a lift at 25%, all at the vertical middle; a
        // 400 px wide slider would get x = 40, 100 and 100.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.25f, MotionEvent.ACTION_UP to 0.25f))
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, slider.width * at, slider.height / 2f, 0))
        AppJob.idle()
        assertEquals("25" to 25f, demo.findViewById<TextView>(R.id.tv_ui_kit_horizontal_seekbar_value).text.toString() to slider.progress)
    }
}
