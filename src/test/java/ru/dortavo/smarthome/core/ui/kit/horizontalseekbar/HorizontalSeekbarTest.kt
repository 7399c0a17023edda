package ru.dortavo.smarthome.core.ui.kit.horizontalseekbar

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalSeekbarTest {

    @Test
    fun aDragThatAParentCancelsLetsLaterProgressThrough() {
        val seekbar = HorizontalSeekbar(ApplicationProvider.getApplicationContext())
        seekbar.layout(0, 0, 400, 100)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL))
            seekbar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, 50f, 0))
        seekbar.progress = 60f
        assertEquals(60f, seekbar.progress)
    }
}
