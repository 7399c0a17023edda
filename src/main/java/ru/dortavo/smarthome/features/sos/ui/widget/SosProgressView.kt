/*
 * Draws a thin ring with a thicker white arc over it, showing progress from the top, with an icon
 * in the middle. onSizeChanged builds the ring path, and updateProgress cuts from it the arc for
 * the current percentage. Setting progress rebuilds the arc and redraws. FAILED_PROGRESS instead
 * shows a warning icon, fills the ring and empties the arc.
 */
package ru.dortavo.smarthome.features.sos.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ViewSosProgressBinding

internal class SosProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewSosProgressBinding.inflate(LayoutInflater.from(context), this)

    private val circlePath = Path()
    private val progressPath = Path()

    /**
     * Raw pixels, not dp, kept between the ring and the view edge.
     */
    private val padding = 4

    private val circlePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.teaser_white_8)
        style = Paint.Style.STROKE
        strokeWidth = 1f.fromDpToPx()
    }

    private val progressPaint = Paint().apply {
        color = ContextCompat.getColor(context, ru.dortavo.smarthome.features.sos.R.color.white)
        style = Paint.Style.STROKE
        strokeWidth = 3f.fromDpToPx()
        strokeCap = Paint.Cap.ROUND
    }

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    var progress = 0
        set(value) {
            when (value) {
                FAILED_PROGRESS -> {
                    // A failure stores 0, so no arc is drawn over the filled ring.
                    field = 0
                    binding.ivSosProgress.setImageResource(R.drawable.ic_sos_warning)
                    circlePaint.style = Paint.Style.FILL_AND_STROKE
                }

                else -> {
                    field = value
                    binding.ivSosProgress.setImageResource(R.drawable.ic_sos_progress_normal)
                    circlePaint.style = Paint.Style.STROKE
                }
            }
            updateProgress()
            invalidate()
        }

    /**
     * Children such as the icon are drawn after onDraw, so they appear over both paths.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(circlePath, circlePaint)
        canvas.drawPath(progressPath, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val centerX = w / 2f
        val centerY = h / 2f
        // The radius comes from the width alone, inset by padding.
        val radius = centerX - padding

        circlePath.reset()
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        // Прогресс начинается сверху окружности
        val matrix = Matrix().apply { postRotate(-90f, centerX, centerY) }
        circlePath.transform(matrix)
        updateProgress()
    }

    private fun updateProgress() {
        val pathMeasure = PathMeasure(circlePath, false)
        progressPath.reset()
        // The arc length is the progress share of the circumference. For example, radius 20 gives
        // about 125.7 px, so progress 25 keeps about 31.4 px. Before the first size change
        // circlePath is empty, so the arc stays empty.
        pathMeasure.getSegment(0f, pathMeasure.length * progress / 100, progressPath, true)
    }

    internal companion object {
        const val FAILED_PROGRESS = -1
    }
}
