/*
 * Robolectric checks of two kit views, run with a bare Application. The first test feeds a seekbar
 * a touch down and then a cancel, as when a parent takes over the gesture, and checks that
 * progress set afterwards sticks. The second lays out a two-row list and draws
 * SectionCardLayerDecoration onto a Canvas that records the start x of each line. It then checks
 * where the divider begins.
 */
package ru.dortavo.smarthome.core.ui.kit.horizontalseekbar

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalSeekbarTest {

    @Test
    fun aDragThatAParentCancelsLetsLaterProgressThrough() {
        val seekbar = HorizontalSeekbar(ApplicationProvider.getApplicationContext())
        // Gives the seekbar a 400×100 size, so the touch point lies inside it.
        seekbar.layout(0, 0, 400, 100)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL))
            // Both events share one time and the point (100, 50); the last argument is the meta
            // state.
            seekbar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, 50f, 0))
        seekbar.progress = 60f
        // The value set after the cancelled drag must read back unchanged.
        assertEquals(60f, seekbar.progress)
    }

    @Test
    fun cardDecorationWithItsOwnHorizontalOffsetStartsDividersFromIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 2
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { minimumHeight = 50 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
            // Measuring and laying out at 400×400 turns the adapter's two 50-px rows into child
            // views, so the decoration has rows to draw for.
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 400)
        }
        val dividerStarts = mutableListOf<Float>()
        val canvas = object : Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            // Records only each line's start x; the line itself is never drawn.
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { dividerStarts += startX }
        }
        SectionCardLayerDecoration(context, 10f, 0).onDraw(canvas, list, RecyclerView.State())
        // Exactly one line is expected for the two rows.
        assertEquals(listOf(10f + fromDpToPx(16)), dividerStarts) // the offset given, plus DP_16's inset
    }
}
