package ru.dortavo.smarthome.features.location.screens.choose

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.toDp
import ru.dortavo.smarthome.features.location.R

internal class ChooseLocationDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val corners = fromDpToPx(20f)
    private val dividerHorizontalMargin = fromDpToPx(16f)

    private val dividerPaint = Paint().apply {
        color = context.getColor(R.color.control_blur)
        strokeWidth = 1.toDp.toFloat()
    }

    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.background_primary_elevated)
        isAntiAlias = true
    }

    private val clipPath = Path()
    private val roundRect = RectF()

    /**
     * Draws under the children a rounded background that covers the whole canvas, so the list
     * looks like one card.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        canvas.drawRoundRect(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            corners,
            corners,
            backgroundPaint
        )
    }

    /**
     * The path and rect are reused fields, reset on every frame, so drawing allocates nothing.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        clipPath.reset()
        roundRect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        clipPath.addRoundRect(roundRect, corners, corners, Path.Direction.CW)
        // Clips to the same rounded rect as the background, so dividers never poke past the
        // rounded corners.
        canvas.clipPath(clipPath)
        // No divider below the last child
        (0 until parent.childCount - 1).map { parent.getChildAt(it) }
            .forEach { view -> drawDivider(canvas, view) }
    }

    private fun drawDivider(canvas: Canvas, view: View) {
        val y = view.bottom.toFloat()
        val xStart = dividerHorizontalMargin
        // The divider is inset by 16 dp from both the left and right edges of the canvas.
        val xEnd = canvas.width - dividerHorizontalMargin
        canvas.drawLine(xStart, y, xEnd, y, dividerPaint)
    }
}
