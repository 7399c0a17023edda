/*
 * A custom view that stores the detection grid as nested lists of ints, draws filled cells and
 * grid lines, and edits cells on touch or through bulk operations. setData takes a deep copy and
 * resets the change flag, and getData hands out another deep copy. Edits in between (touch,
 * invert, clear) request a redraw through invalidate.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The motion-detection grid over the video: each cell is 1 (watched) or 0. A touch paints the
 * cells it crosses, or clears them in eraser mode; any change made here sets hasChanged.
 */
class BlockPaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var data = ArrayList<ArrayList<Int>>()
    private val fill = Paint().apply { color = Color.argb(96, 255, 64, 64) }
    private val grid = Paint().apply { color = Color.argb(128, 255, 255, 255); strokeWidth = 1f }

    var eraserMode = false

    var hasChanged = false
        private set

    /** Takes the grid (rows of cells) as the unchanged state. */
    fun setData(data: ArrayList<ArrayList<Int>>) {
        // Each row is copied, so later changes by the caller or by this view do not affect each
        // other.
        this.data = ArrayList(data.map { ArrayList(it) })
        hasChanged = false
        invalidate()
    }

    /**
     * Again a deep copy, so a caller cannot alter the grid without hasChanged noticing.
     */
    fun getData(): ArrayList<ArrayList<Int>> = ArrayList(data.map { ArrayList(it) })

    /**
     * 1 - v turns 1 into 0 and 0 into 1.
     */
    fun invertAll() = update { _, v -> 1 - v }

    fun clearAll() = update { _, _ -> 0 }

    /**
     * hasChanged is set even when no cell actually changes, e.g. clearAll on a grid already all 0.
     */
    private fun update(f: (Int, Int) -> Int) {
        data.forEach { row -> for (i in row.indices) row[i] = f(i, row[i]) }
        hasChanged = true
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rows = data.size
        val cols = data.firstOrNull()?.size ?: 0
        // With no grid or no laid-out size yet, the touch is not consumed.
        if (rows == 0 || cols == 0 || width == 0 || height == 0) return false
        // A touch maps to a cell by proportion. On a 400 px tall view with 10 rows, y = 125 gives
        // 125 * 10 / 400 = 3.125, which is row 3. coerceIn keeps a touch at or past the edge, such
        // as y = 400, on row 9.
        val r = (event.y * rows / height).toInt().coerceIn(0, rows - 1)
        val c = (event.x * cols / width).toInt().coerceIn(0, cols - 1)
        val value = if (eraserMode) 0 else 1
        // Writing only on a real change keeps hasChanged false while dragging over cells that
        // already hold the value.
        if (data[r][c] != value) {
            data[r][c] = value
            hasChanged = true
            invalidate()
        }
        // Returning true for the down event makes the view receive the following moves, so a drag
        // paints a path. Every action type is handled the same way.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rows = data.size
        // The column count comes from the first row; an empty grid draws nothing.
        val cols = data.firstOrNull()?.size ?: return
        val w = width.toFloat() / cols
        val h = height.toFloat() / rows
        data.forEachIndexed { r, row ->
            row.forEachIndexed { c, v -> if (v == 1) canvas.drawRect(c * w, r * h, (c + 1) * w, (r + 1) * h, fill) }
        }
        // Lines are drawn only between cells, from 1 to cols - 1, so no outer border is drawn.
        for (c in 1 until cols) canvas.drawLine(c * w, 0f, c * w, height.toFloat(), grid)
        for (r in 1 until rows) canvas.drawLine(0f, r * h, width.toFloat(), r * h, grid)
    }
}
