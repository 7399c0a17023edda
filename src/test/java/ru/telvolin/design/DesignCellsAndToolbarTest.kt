/*
 * Drives design views directly on Robolectric under an AppCompat theme. It covers the toolbar's
 * title order and background alpha, and the swipe button's callbacks and checked lock, traced
 * through synthetic touch events. It also covers the tri-state checkbox, the counter cell's views,
 * and how the modal action adapter resets a recycled row. Assertions look up child views by the
 * same ids the components' callers use.
 */
package ru.telvolin.design

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.telvolin.design.adapters.ModalActionAdapter
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.cells.MTSCellCounterWithData
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.model.LeftCellContentData
import ru.telvolin.design.model.ModalActionItem

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DesignCellsAndToolbarTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light,
    )

    @Test
    fun toolbarReordersTitleAndSubtitleWithoutReparenting() {
        val toolbar = Toolbar(context)
        val container = toolbar.findViewById<LinearLayout>(R.id.titleContainer)
        toolbar.titlePositionState = ToolbarTitlePositionState.SUBTITLE_TOP
        // SUBTITLE_TOP puts the subtitle first inside the same container.
        assertEquals(R.id.toolbarSubtitle, container.getChildAt(0).id)
        toolbar.titlePositionState = ToolbarTitlePositionState.TITLE_TOP
        assertEquals(R.id.toolbarTitle, container.getChildAt(0).id)
        // Both orders keep exactly two children in the same container, so the views are moved
        // rather than added again.
        assertEquals(2, container.childCount)
    }

    @Test
    fun toolbarWithADrawableRootBackgroundTakesAHalfAlphaOnThatDrawable() {
        // Sets rootBackground to a drawable resource, the case in which the toolbar sets alpha on
        // the drawable itself.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rootBackground, "@drawable/ic_mts_toolbar_back").build()
        val toolbar = Toolbar(context, attrs)
        toolbar.setAlpha(0.5f)
        // 0.5 × 255 = 127.5, and the expected 127 is that value with the fraction dropped.
        assertEquals(127, toolbar.getChildAt(0).background.alpha)
    }

    @Test
    fun swipeableButtonActsOnlyOnAFullSwipeAndAgainAfterReset() {
        val button = SwipeableButton(context)
        // Sizes the button to 400 by 60 px, so a swipe's distance can be measured against its
        // width.
        button.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        button.layout(0, 0, 400, 60)
        var ends = 0
        var starts = 0
        var lastPercent = -1f
        button.onSwipeToStartListener = { starts++ }
        button.onSwipeListener = { lastPercent = it }
        button.onSwipeToEndListener = { ends++ }

        swipe(button, to = 100f)
        // Reaching 100 of 400 px fires no end callback and leaves the button unchecked.
        assertEquals(0, ends)
        assertFalse(button.isChecked)

        swipe(button, to = 400f)
        assertEquals(1, ends)
        // The start listener fired for both the short swipe and the full one. The full swipe
        // reported a progress of 1.
        assertEquals(2, starts)
        assertEquals(1f, lastPercent, 0.001f)
        assertTrue(button.isChecked)

        // A second full swipe fires nothing more. Unchecking the button makes the next full swipe
        // count again.
        swipe(button, to = 400f) // a checked button takes no swipe
        assertEquals(1, ends)
        button.isChecked = false
        swipe(button, to = 400f)
        assertEquals(2, ends)
    }

    @Test
    fun indeterminateCheckBoxShowsAndReportsTheIndeterminateStateItIsGiven() {
        val box = IndeterminateCheckBox(context)
        box.setState(IndeterminateCheckBoxState.INDETERMINATE)
        assertEquals(IndeterminateCheckBoxState.INDETERMINATE, box.getState())
        // The indeterminate state is also shown as half alpha on the box.
        assertEquals(0.5f, box.alpha)
    }

    @Test
    fun counterCellShowsDataCounterAndArrowUnderTheIdsItsCallersLookUp() {
        val cell = MTSCellCounterWithData(context)
        cell.data = "42"
        cell.counter = "!"
        cell.isArrowVisible = true
        assertEquals("42", cell.findViewById<TextView>(R.id.data).text.toString())
        assertEquals(View.VISIBLE, cell.findViewById<ImageView>(R.id.arrow).visibility)
        assertEquals("!", cell.counter)
        // Passing null clears the counter, and hiding the arrow sets it to GONE rather than
        // INVISIBLE.
        cell.setCounter(null)
        cell.isArrowVisible = false
        assertEquals(null, cell.counter)
        assertEquals(View.GONE, cell.findViewById<ImageView>(R.id.arrow).visibility)
        assertSame(cell.binding.root, cell.binding.rightBlock.parent) // with the titles: the layout the skeleton cell re-lays
        // The right block and the left titles block must both be direct children of the binding
        // root.
        assertSame(cell.binding.root, cell.binding.leftTitlesBlock.parent)
    }

    /**
     * Sends down at x = 10, one move to the target x, then up there. All events sit at y = 30, the
     * middle of the 60 px height, and go straight to onTouchEvent.
     */
    private fun swipe(view: View, to: Float) {
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 30f, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 30f, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 30f, 0))
    }

    @Test
    fun modalActionRowWithoutLeftContentClearsTheAvatarOfARecycledRow() {
        val adapter = ModalActionAdapter(
            listOf(ModalActionItem("Avatar", leftCellContentData = LeftCellContentData(CellLeftContentType.AVATAR)), ModalActionItem("Plain")),
            object : ModalActionAdapter.OnItemSelectionListener { override fun onItemSelected(item: ModalActionItem) = Unit },
        )
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Binding the avatar row and then the plain row into one holder acts like recycling. The
        // plain row must reset the left content to EMPTY.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(CellLeftContentType.EMPTY, holder.itemView.findViewById<MTSCell>(R.id.container).leftContentType)
    }
}
